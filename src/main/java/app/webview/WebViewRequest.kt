/*
 * Wraps one of two requests for a WebViewEx, picked by which constructor is used. It is either a
 * new-window result Message that must receive the view or a URL to load with the given headers.
 * The mode fixes how handleRequest and url() read the shared data field.
 */
package app.webview

import android.os.Message
import android.webkit.WebView
import androidx.annotation.IntDef
import com.talrefen.adblockplusvpn.view.WebViewEx
import http.RequestHeaders

class WebViewRequest : RequestHandler {
    @field:Mode
    private val mode: Int
    private val data: Any

    constructor(resultMsg: Message) {
        mode = Mode.RESULT_MSG
        data = resultMsg
    }

    constructor(url: String) {
        mode = Mode.LOAD_URL
        data = url
    }

    override fun handleRequest(webview: WebViewEx, requestHeaders: RequestHeaders) {
        when (mode) {
            Mode.RESULT_MSG -> {

                val resultMsg = data as Message

                // The message's obj must be a WebViewTransport; the view is set on it before
                // sendToTarget so the receiver gets the view.
                val transport = resultMsg.obj as WebView.WebViewTransport
                transport.webView = webview
                resultMsg.sendToTarget()
            }
            else -> {
                val url = data as String
                webview.loadUrl(url, requestHeaders)
            }
        }
    }

    override fun url(): String {
        when (mode) {
            Mode.RESULT_MSG -> {

            }
            else -> return data as String
        }
        // Only the RESULT_MSG mode reaches here, so a message request always reports an empty URL.
        return ""
    }

    @IntDef(Mode.RESULT_MSG, Mode.LOAD_URL)
    annotation class Mode {
        companion object {
            const val RESULT_MSG = 0

            const val LOAD_URL = 1
        }
    }
}
