/*
 * Decodes a byte array into a Bitmap inside a coroutine body that never suspends. create builds a
 * fresh instance bound to the same bytes and a new continuation, and invoke runs that instance at
 * once with Unit.
 */
package consent.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.lazy.UnitSingleton;
import continuation.Continuation;
import coroutines.SuspendLambda;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import result.ResultKt;
import scope.CoroutineScope;

public final class ImageDecodeCoroutine extends SuspendLambda implements Function2 {
    public final byte[] bytes;

    public ImageDecodeCoroutine(byte[] bArr, Continuation continuation) {
        super(2, continuation);
        this.bytes = bArr;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImageDecodeCoroutine(this.bytes, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImageDecodeCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitSingleton.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result handed in on resume is rethrown before any decoding starts.
        ResultKt.throwOnFailure(obj);
        byte[] bArr = this.bytes;
        // Decodes the whole array from offset 0. BitmapFactory returns null for bytes it cannot
        // read, an empty array among them.
        Bitmap decodeByteArray = BitmapFactory.decodeByteArray(bArr, 0, bArr.length);
        if (decodeByteArray != null) {
            return decodeByteArray;
        }
        // A null bitmap becomes an exception, so callers get either a Bitmap or a failure, never
        // null.
        throw new IllegalStateException("Cannot decode the image byte array as a Bitmap");
    }
}
