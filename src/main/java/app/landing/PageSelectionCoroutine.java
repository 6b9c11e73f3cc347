/*
 * A suspend lambda of three arguments that reports the page at a PageCursor's current position to
 * a callback. invoke ignores the scope and view it receives. It builds a fresh instance bound to
 * the given continuation, runs that instance's body once with Unit, and returns Unit. The body
 * looks up the page in the PageAdapter's pages by the cursor's position. When both the page and
 * the callback are non-null, it calls the callback with a code and the page: id 0 sends 1, id 1
 * sends 2, id 2 sends 3, and any other id sends 4.
 */
package app.landing;

import android.view.View;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.lazy.UnitSingleton;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.galraro.data.page.model.Page;

public final class PageSelectionCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Decides which code is passed to onPage. invoke gives the copy it runs id 3 for any id other
     * than 0, 1 or 2, and that copy then sends code 4.
     */
    public final int id;
    public final PageAdapter owner;
    /**
     * Its position is read when the body runs, not when the coroutine is created, so a position
     * change made in between is seen.
     */
    public final PageCursor pageSource;
    /**
     * May be null; the body then performs the lookup and returns Unit without reporting anything.
     */
    public final Function2 onPage;

    public PageSelectionCoroutine(PageAdapter pageAdapter, PageCursor pageCursor, Function2 function2, Continuation continuation2, int i) {
        super(3, continuation2);
        this.id = i;
        this.owner = pageAdapter;
        this.pageSource = pageCursor;
        this.onPage = function2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        CoroutineScope scope = (CoroutineScope) obj;
        View view = (View) obj2;
        Continuation continuation2 = (Continuation) obj3;
        switch(this.id) {
            case 0: {
                // A new instance is built for each call, bound to the continuation passed in, and
                // its body runs at once on the calling thread. The body never suspends, so Unit is
                // returned directly.
                PageSelectionCoroutine coroutine = new PageSelectionCoroutine(this.owner, this.pageSource, this.onPage, continuation2, 0);
                UnitSingleton unit = UnitSingleton.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                PageSelectionCoroutine coroutine = new PageSelectionCoroutine(this.owner, this.pageSource, this.onPage, continuation2, 1);
                UnitSingleton unit = UnitSingleton.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                PageSelectionCoroutine coroutine = new PageSelectionCoroutine(this.owner, this.pageSource, this.onPage, continuation2, 2);
                UnitSingleton unit = UnitSingleton.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                PageSelectionCoroutine coroutine = new PageSelectionCoroutine(this.owner, this.pageSource, this.onPage, continuation2, 3);
                UnitSingleton unit = UnitSingleton.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object p0) {
        switch (this.id) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resume value is a failure result; the Unit passed by invoke goes
                // through unchanged.
                ResultKt.throwOnFailure(p0);
                Page page = (Page) this.owner.pages.get(this.pageSource.position());
                // A null lookup result skips the callback, so a position with no page is silently
                // ignored.
                if (page != null) {
                    Function2 function2 = this.onPage;
                    if (function2 != null) {
                        function2.invoke(new Integer(1), page);
                    }
                }
                return UnitSingleton.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(p0);
                Page page2 = (Page) this.owner.pages.get(this.pageSource.position());
                if (page2 != null) {
                    Function2 function22 = this.onPage;
                    if (function22 != null) {
                        function22.invoke(new Integer(2), page2);
                    }
                }
                return UnitSingleton.INSTANCE;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(p0);
                Page page3 = (Page) this.owner.pages.get(this.pageSource.position());
                if (page3 != null) {
                    Function2 function23 = this.onPage;
                    if (function23 != null) {
                        function23.invoke(new Integer(3), page3);
                    }
                }
                return UnitSingleton.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(p0);
                Page page4 = (Page) this.owner.pages.get(this.pageSource.position());
                if (page4 != null) {
                    Function2 function24 = this.onPage;
                    if (function24 != null) {
                        function24.invoke(new Integer(4), page4);
                    }
                }
                return UnitSingleton.INSTANCE;
        }
    }
}
