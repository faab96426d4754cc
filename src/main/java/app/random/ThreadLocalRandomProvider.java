package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import e7.a_2;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalRandomProvider extends a_2 {


    @Override
    public final Random c()
    {
        // current() is bound to the calling thread, so the returned Random should not be shared
        // across threads.
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current()");
        return current;
    }

}
