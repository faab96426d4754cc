/*
 * Bundles unrelated small jobs behind one no-argument function. The constructor's kind picks the
 * job, and target is cast to whatever type that job needs, so a target of the wrong type fails
 * with ClassCastException only when invoked. The jobs are: inflating a splash view, claiming a
 * data store file, creating a favicon repository, packing a BigInteger, building an ad-block
 * engine from the rules table, running settings dialog actions, returning an iterator and listing
 * X.509 certificates. Kinds 6 to 9 go through runAction, and kinds 4 and 10 go through
 * getSourceUrl; each of these checks kind again itself.
 */
package app.settings

import adblock.AdBlockController
import adblock.AdBlockEngine
import adblock.AdBlockManager
import adblock.AdBlockResult
import android.content.DialogInterface
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelStoreOwner
import app.browser.DialogHelper
import app.browser2.ActionDispatcher
import app.browser2.ClickListener
import app.tls.FaviconRepository
import bookmark.FileStorage
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.talrefen.adblockplusvpn.R
import com.talrefen.adblockplusvpn.activity.SettingsActivity
import com.talrefen.adblockplusvpn.settings.fragment.BackupSettingsFragment
import com.talrefen.adblockplusvpn.settings.fragment.CookiesSettingsFragment
import com.talrefen.adblockplusvpn.settings.fragment.DomainsSettingsFragment
import connection.CertificateSource
import datastore.SingleProcessDataStore
import filter.DomainMap
import filter.RegexPattern
import filter.WildcardPattern
import app.actions.ActionHandler
import storage.ResourceStore
import util.BigIntParts
import java.io.File
import java.math.BigInteger
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlin.jvm.functions.Function0

class SettingsTask(
    val target: Any,
    val kind: Int
) : Function0<Any?> {

    /**
     * Each call runs the selected job again with nothing cached, so kind 5 rereads the whole table
     * every time. A repeated kind 1 call on the same store throws unless something removes its
     * path from the shared set first.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val holder = target as SplashHolder
                // Inflating with a null parent returns a ViewGroup that is not attached to any
                // view hierarchy.
                return View.inflate(holder.context, R.layout.splash_screen_view, null) as ViewGroup
            }

            1 -> {
                val file = (target as SingleProcessDataStore).fileSource.invoke() as File
                val absPath = file.absolutePath
                // Checking and adding inside one synchronized block on the shared lock keeps two
                // stores from both passing the check for the same path before either registers it.
                synchronized(SingleProcessDataStore.activeFilesLock) {
                    if (SingleProcessDataStore.activeFiles.contains(absPath)) {
                        throw IllegalStateException(
                            "There are multiple DataStores active for the same file: $file. You should " +
                                "either maintain your DataStore as a singleton or confirm that there is " +
                                "no two DataStore's active on the same file (by confirming that the scope " +
                                "is cancelled)."
                        )
                    }
                    SingleProcessDataStore.activeFiles.add(absPath)
                }
                return file
            }

            2 -> return FaviconRepository.create(target as ViewModelStoreOwner)

            3 -> {
                val parts = target as BigIntParts
                // Packs the parts as high << 64 | middle << 32 | low. For example, high 1, middle
                // 0 and low 5 become 2^32, then 2^64, then 2^64 + 5.
                return BigInteger.valueOf(parts.high.toLong())
                    .shiftLeft(32)
                    .or(BigInteger.valueOf(parts.middle.toLong()))
                    .shiftLeft(32)
                    .or(BigInteger.valueOf(parts.low.toLong()))
            }

            4 -> return getSourceUrl()

            5 -> {
                // Loads every stored filter rule into a new engine
                val engine = AdBlockEngine()
                val resourceStore = (target as AdBlockController).store as ResourceStore
                val db: SQLiteDatabase = resourceStore.database

                // Passing null for every selection, grouping and ordering argument reads all rows
                // of the rules table.
                val cursor: Cursor = db.query(
                    "rules",
                    arrayOf("pattern", "filter_type", "content_type", "third_party", "domain_map", "response"),
                    null, null, null, null, null, null
                )

                val rules = ArrayList<AdBlockResult>()
                while (cursor.moveToNext()) {
                    val idx = cursor.getColumnIndexOrThrow("pattern")
                    val pattern = cursor.getString(idx)
                    var resultObj: AdBlockResult? = null

                    val respIdx = cursor.getColumnIndexOrThrow("response")
                    val respValue = cursor.getInt(respIdx)
                    // -1 and 1 are explicit responses; any other value means none
                    val action = when (respValue) {
                        -1 -> false
                        1 -> true
                        else -> null
                    }

                    val filterTypeIdx = cursor.getColumnIndexOrThrow("filter_type")
                    val filterTypeVal = cursor.getInt(filterTypeIdx)

                    val contentTypeIdx = cursor.getColumnIndexOrThrow("content_type")
                    val contentTypeVal = cursor.getInt(contentTypeIdx)

                    val thirdPartyIdx = cursor.getColumnIndexOrThrow("third_party")
                    val thirdPartyVal = cursor.getInt(thirdPartyIdx)

                    val domainMapIdx = cursor.getColumnIndexOrThrow("domain_map")
                    val domainMapStr = cursor.getString(domainMapIdx)

                    // An empty domain_map string means the rule has no domain restriction, so no
                    // DomainMap is built for it.
                    val domainMap: DomainMap? = if (domainMapStr.length == 0) null else DomainMap(true, domainMapStr)

                    // A filter_type of 1 builds a wildcard pattern and 2 builds a regular
                    // expression. Rows with any other type yield no pattern and are dropped
                    // without an error.
                    val pattern1 = when (filterTypeVal) {
                        1 -> WildcardPattern(pattern, contentTypeVal, domainMap, thirdPartyVal)
                        2 -> RegexPattern(pattern, contentTypeVal, domainMap, thirdPartyVal)
                        else -> null
                    }

                    if (pattern1 != null) {
                        resultObj = AdBlockResult(pattern1, action)
                    }
                    if (resultObj != null) {
                        rules.add(resultObj)
                    }
                }
                cursor.close()

                // Rules go into the engine in table row order, only after reading has finished and
                // the cursor is closed.
                for (rule in rules) {
                    engine.addRule(rule)
                }
                return engine
            }

            // Kinds 6 to 9 run only for their side effects and return Unit.
            6, 7, 8, 9 -> {
                runAction()
                return Unit
            }

            10 -> return getSourceUrl()

            // Each call asks target for a new iterator rather than reusing an earlier one.
            11 -> return (target as Iterable<*>).iterator()

            else -> {
                // Every kind not matched above, including negative kinds and 12 or more, lands
                // here. A null certificate provider throws NullPointerException at the !!
                // operator.
                val source = (target as CertificateSource).certificateProvider!!
                val certs = source.invoke() as Iterable<Certificate>
                // Every certificate must be X.509; any other type makes the cast throw, and no
                // partial list is returned.
                val out = certs.map { it as X509Certificate }
                return out
            }
        }
    }

    /**
     * Any kind other than 6, 7 or 8 falls through to the domain settings dialog. So calling this
     * directly with some other kind casts target to DomainsSettingsFragment.
     */
    fun runAction() {
        if (kind == 6) {
            val dialog = target as AlertDialog
            dialog.dismiss()
        } else if (kind == 7) {
            val fragment = target as BackupSettingsFragment
            val storage = fragment.bookmarkRepository as FileStorage
            val dispatch = ActionDispatcher(storage, 2)
            val wrapper = ActionHandler(dispatch, 1)
            val sub = wrapper.subscribeOn(fragment.databaseScheduler)
            sub.subscribe()
            val activity = fragment.activity
            val acb = (activity as SettingsActivity).changeTracker
            // Marks the settings activity as changed. The fragment's activity must be a
            // SettingsActivity or the cast throws.
            acb.setChanged(true)
        } else if (kind == 8) {
            val fragment = target as CookiesSettingsFragment
            val builder = MaterialAlertDialogBuilder(fragment.requireContext())
            val it = builder.setCancelable(true)
            it.setTitle(R.string.question_delete_all_page_cookies)
            it.setNegativeButton(R.string.action_cancel, null as DialogInterface.OnClickListener?)
            // Only the positive button acts, through ClickListener with code 2. The cancel button
            // has a null listener, so it just closes the dialog.
            it.setPositiveButton(R.string.action_delete, ClickListener(fragment, 2))
            val dlg = builder.show()
            DialogHelper.setUpDialog(builder, "context", dlg, "it", dlg)
        } else {
            val fragment = target as DomainsSettingsFragment
            val builder = MaterialAlertDialogBuilder(fragment.requireContext())
            val it = builder.setCancelable(true)
            it.setTitle(R.string.question_delete_all_domain_settings)
            it.setNegativeButton(R.string.action_cancel, null as DialogInterface.OnClickListener?)
            // This follows the same flow as the cookies dialog, with the domain settings question
            // and ClickListener code 3.
            it.setPositiveButton(R.string.action_delete, ClickListener(fragment, 3))
            val dlg = builder.show()
            DialogHelper.setUpDialog(builder, "context", dlg, "it", dlg)
        }
    }

    fun getSourceUrl(): String? {
        return when (kind) {
            4 -> "file://" + (target as AdBlockManager).context.cacheDir.absolutePath
            else -> (target as WebResourceRequest).requestHeaders["Accept"]
        }
    }
}
