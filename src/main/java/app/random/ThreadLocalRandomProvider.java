/*
 * Backs Kotlin's Random with ThreadLocalRandom, fetching the calling thread's generator on every
 * getImpl call so that threads never share one instance.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.random.AbstractPlatformRandom;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalRandomProvider extends AbstractPlatformRandom {


    @Override
    public final Random getImpl()
    {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current()");
        return current;
    }

}
