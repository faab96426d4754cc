package app.browser;

import android.content.Context;

import androidx.lifecycle.SavedStateHandlesVM;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.datastore.preferences.core.Preferences;

import app.clipboard.Holder;
import app.model.WebEntry;
import app.model.WebItem;

import kotlin.jvm.functions.Function1;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

import m6.p_2;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;

/**
 * The arity is declared through Lambda, and invoke casts its argument to whatever type the current
 * kind expects, so passing the wrong type throws ClassCastException.
 */
public final class ActionFunction extends kotlin.jvm.internal.Lambda implements Function1 {
    /**
     * There is one preset instance per kind, and each field name labels the invoke branch that its
     * kind reaches.
     */
    public static final ActionFunction contextMapper = new ActionFunction(0);
    public static final ActionFunction entryFormatter = new ActionFunction(1);
    public static final ActionFunction viewModelFactory = new ActionFunction(2);
    public static final ActionFunction instanceFilter = new ActionFunction(3);
    public static final ActionFunction instanceFilterOther = new ActionFunction(4);
    public static final ActionFunction entryFormatterOther = new ActionFunction(5);
    public static final ActionFunction assignablePredicate = new ActionFunction(6);
    public static final ActionFunction listConverter = new ActionFunction(7);
    public static final ActionFunction receiverSelector = new ActionFunction(8);
    public static final ActionFunction receiverSelectorOther = new ActionFunction(9);
    public static final ActionFunction listIdentity = new ActionFunction(10);
    public static final ActionFunction itemIdentity = new ActionFunction(11);
    public static final ActionFunction entryFilter = new ActionFunction(12);
    public static final ActionFunction fileWriterOne = new ActionFunction(13);
    public static final ActionFunction fileResolverOne = new ActionFunction(14);
    public static final ActionFunction fileWriterTwo = new ActionFunction(15);
    public static final ActionFunction fileResolverTwo = new ActionFunction(16);
    public static final ActionFunction fileWriterThree = new ActionFunction(17);
    public static final ActionFunction fileResolverThree = new ActionFunction(18);
    public static final ActionFunction fileWriterFour = new ActionFunction(19);
    public static final ActionFunction fileResolverFour = new ActionFunction(20);
    public static final ActionFunction lowerCaseMapper = new ActionFunction(21);
    public static final ActionFunction throwableIgnorer = new ActionFunction(22);
    public static final ActionFunction valueIgnorer = new ActionFunction(23);
    public static final ActionFunction stringIdentity = new ActionFunction(24);
    public static final ActionFunction elementCaster = new ActionFunction(25);
    public static final ActionFunction elementCasterOther = new ActionFunction(26);
    public static final ActionFunction identity = new ActionFunction(27);
    /**
     * Kind 29 matches no case in invoke, so it reaches the default branch that edits script
     * elements; kind 28 has a case but no preset instance.
     */
    public static final ActionFunction scriptSourceRemover = new ActionFunction(29);
    /**
     * kind selects the branch in invoke and in every helper, and since it never changes, each
     * instance acts as one fixed function.
     */
    public final int kind;

    public ActionFunction(int i) {
        super(1);
        this.kind = i;
    }

    /**
     * Kind 3 tests whether the target's runtime class is j_2 or a subclass of it; any other kind,
     * reached from invoke as kind 4, tests instanceof l_2. A null target throws before either test
     * runs.
     */
    public final Boolean isInstanceOfFilter(m6.f_2 target) {
        switch (kind) {
            case 3:
                Intrinsics.checkNotNullParameter(target, "");
                return Boolean.valueOf(m6.j_2.class.isAssignableFrom(target.getClass()));
            default:
                Intrinsics.checkNotNullParameter(target, "");
                return Boolean.valueOf(target instanceof m6.l_2);
        }
    }

    /**
     * Kind 1 renders a DataStore preference as two spaces, the key's name, " = " and the value:
     * key "theme" with value "dark" gives "  theme = dark". Other kinds (5) expect a String key
     * and value and join them with a bare "=", so "a" and "b" give "a=b", and a non-String value
     * throws ClassCastException.
     */
    public final String formatEntry(Map.Entry entry) {
        switch (kind) {
            case 1:
                Intrinsics.checkNotNullParameter(entry, "entry");
                return "  " + ((Preferences.Key) entry.getKey()).getName() + " = " + entry.getValue();
            default:
                Intrinsics.checkNotNullParameter(entry, "");
                return ((String) entry.getKey()) + "=" + ((String) entry.getValue());
        }
    }

    public final String formatFileUri(kotlin.Pair pair) {
        switch (kind) {
            case 14:
                Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
                return "file://" + ((File) pair.getFirst());
            case 16:
                Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
                return "file://" + ((File) pair.getFirst());
            case 18:
                Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
                return "file://" + ((File) pair.getFirst());
            default:
                Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
                return "file://" + ((File) pair.getFirst());
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // unit is what the kinds that act only for their side effects return.
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        // nullResult is returned by the casting kinds 25 and 26 when the element has a different
        // type, and by kind 28.
        CoroutineDispatcher nullResult = null;
        switch (i) {
            case 0:
                // Kind 0 uses the context only for the null check and returns an empty list.
                Intrinsics.checkNotNullParameter((Context) obj, "");
                return CollectionsKt.emptyList();
            case 1:
                return formatEntry((Map.Entry) obj);
            case 2:
                // Kind 2 makes a new SavedStateHandlesVM on every call and reads nothing from the
                // extras.
                Intrinsics.checkNotNullParameter((CreationExtras) obj, "$this$initializer");
                return new SavedStateHandlesVM();
            case 3:
                return isInstanceOfFilter((m6.f_2) obj);
            case 4:
                return isInstanceOfFilter((m6.f_2) obj);
            case 5:
                return formatEntry((Map.Entry) obj);
            case 6:
                // Kind 6 reads the node's f field, which must be non-null or checkNotNull throws
                // NullPointerException, then applies the same j_2 class test as kind 3.
                p_2 node = (p_2) obj;
                Intrinsics.checkNotNullParameter(node, "");
                m6.f_2 descriptor = node.f;
                Intrinsics.checkNotNull(descriptor);
                return Boolean.valueOf(m6.j_2.class.isAssignableFrom(descriptor.getClass()));
            case 7:
                return filterInstances((List) obj);
            case 8:
                Holder holder = (Holder) obj;
                // Both arms of this inner switch run the same null check, so kinds 8 and 9 behave
                // identically: each returns the holder's value.
                switch (i) {
                    case 8:
                        Intrinsics.checkNotNullParameter(holder, "$this$$receiver");
                        break;
                    default:
                        Intrinsics.checkNotNullParameter(holder, "$this$$receiver");
                        break;
                }
                return holder.value;
            case 9:
                Holder holder2 = (Holder) obj;
                switch (i) {
                    case 8:
                        Intrinsics.checkNotNullParameter(holder2, "$this$$receiver");
                        break;
                    default:
                        Intrinsics.checkNotNullParameter(holder2, "$this$$receiver");
                        break;
                }
                return holder2.value;
            case 10:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "");
                // Kind 10 returns the same list object typed as Iterable; nothing is copied.
                return (Iterable) list;
            case 11:
                WebItem item = (WebItem) obj;
                Intrinsics.checkNotNullParameter(item, "");
                // Kind 11 passes the WebItem through unchanged after the null check.
                return item;
            case 12:
                return filterInstances((List) obj);
            case 13:
                writeFile((kotlin.Pair) obj);
                return unit;
            case 14:
                return formatFileUri((kotlin.Pair) obj);
            case 15:
                writeFile((kotlin.Pair) obj);
                return unit;
            case 16:
                return formatFileUri((kotlin.Pair) obj);
            case 17:
                writeFile((kotlin.Pair) obj);
                return unit;
            case 18:
                return formatFileUri((kotlin.Pair) obj);
            case 19:
                writeFile((kotlin.Pair) obj);
                return unit;
            case 20:
                return formatFileUri((kotlin.Pair) obj);
            case 21:
                CharSequence charSequence = (CharSequence) obj;
                Intrinsics.checkNotNullParameter(charSequence, "");
                String text = charSequence.toString();
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                // Lower-casing follows the device's default locale, so the same input can give
                // different output on devices set to different locales.
                String lowerCase = text.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                // Trimming happens after lower-casing, so "  Example.COM " becomes "example.com".
                return StringsKt.trim((CharSequence) lowerCase).toString();
            case 22:
                // Kinds 22 and 23 discard their argument after the null check and return Unit,
                // which lets them serve as no-op callbacks.
                Intrinsics.checkNotNullParameter((Throwable) obj, "");
                return unit;
            case 23:
                Intrinsics.checkNotNullParameter(obj, "");
                return unit;
            case 24:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "line");
                return str;
            case 25:
                CoroutineContext.Element contextElement = (CoroutineContext.Element) obj;
                // Kind 25 picks a CoroutineDispatcher out of a coroutine context element and
                // returns null for any other element type; kind 26 does the same for
                // ExecutorCoroutineDispatcher.
                return contextElement instanceof CoroutineDispatcher ? (CoroutineDispatcher) contextElement : nullResult;
            case 26:
                CoroutineContext.Element contextElement2 = (CoroutineContext.Element) obj;
                return contextElement2 instanceof ExecutorCoroutineDispatcher ? (ExecutorCoroutineDispatcher) contextElement2 : nullResult;
            case 27:
                // Kind 27 returns its argument as is, including null, since it does no null check.
                return obj;
            case 28:
                Throwable th = (Throwable) obj;
                return nullResult;
            default:
                // The default branch covers kind 29 and any other unmatched kind except 28. It
                // clears the jsoup element's value and removes its src attribute in the parsed
                // document, then returns TRUE.
                Element element = (Element) obj;
                Intrinsics.checkNotNullParameter(element, "scriptNode");
                element.val(null);
                ((Node) element).removeAttr("src");
                return Boolean.TRUE;
        }
    }

    /**
     * Kind 7 drops null elements through filterNotNull and returns the resulting ArrayList. Other
     * kinds (12) copy only the WebEntry elements, in order, into a new list, so [entry, null, "x"]
     * gives [entry]. The input list is left unchanged in both cases.
     */
    public final ArrayList filterInstances(List list) {
        switch (kind) {
            case 7:
                Intrinsics.checkNotNullParameter(list, "");
                return (ArrayList) CollectionsKt.filterNotNull((Iterable) list);
            default:
                Intrinsics.checkNotNullParameter(list, "");
                Iterable iterable = (Iterable) list;
                ArrayList arrayList = new ArrayList();
                for (Object obj : iterable) {
                    if (obj instanceof WebEntry) {
                        arrayList.add(obj);
                    }
                }
                return arrayList;
        }
    }

    /**
     * Every branch does the same thing. Opening FileWriter with append false creates the file or
     * replaces its contents, the pair's String is written, and the writer is closed.
     */
    public final void writeFile(kotlin.Pair pair) {
        try {
            switch (this.kind) {
                case 13:
                    File file = (File) pair.getFirst();
                    String str = (String) pair.getSecond();
                    FileWriter fileWriter = new FileWriter(file, false);
                    try {
                        fileWriter.write(str);
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(fileWriter, th);
                        throw th;
                    }
                    // On success the writer is closed with no cause, so a failure during close
                    // itself propagates.
                    CloseableKt.closeFinally(fileWriter, null);
                    return;
                case 15:
                    File file2 = (File) pair.getFirst();
                    String str2 = (String) pair.getSecond();
                    FileWriter fileWriter2 = new FileWriter(file2, false);
                    try {
                        fileWriter2.write(str2);
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(fileWriter2, th);
                        throw th;
                    }
                    CloseableKt.closeFinally(fileWriter2, null);
                    return;
                case 17:
                    File file3 = (File) pair.getFirst();
                    String str3 = (String) pair.getSecond();
                    FileWriter fileWriter3 = new FileWriter(file3, false);
                    try {
                        fileWriter3.write(str3);
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(fileWriter3, th);
                        throw th;
                    }
                    CloseableKt.closeFinally(fileWriter3, null);
                    return;
                default:
                    File file4 = (File) pair.getFirst();
                    String str4 = (String) pair.getSecond();
                    FileWriter fileWriter4 = new FileWriter(file4, false);
                    try {
                        fileWriter4.write(str4);
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(fileWriter4, th);
                        throw th;
                    }
                    CloseableKt.closeFinally(fileWriter4, null);
                    return;
            }
        } catch (Throwable thrown) {
            // Any Throwable, including an IOException from opening or closing the file, leaves
            // unchanged through sneakyThrow even though writeFile declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original Throwable is thrown as
        // is; this throw is also why the method never reaches a return.
        throw (T) thrown;
    }
}
