package com.talrefen.adblockplusvpn;

import androidx.lifecycle.f_2;
import androidx.lifecycle.u_2;

import k7.d1_2;
import k7.e0_2;

import l7.c_2;

import p7.d_2;
import p7.o_2;

/**
 * Every lifecycle callback is empty. Only b and h can be overridden by subclasses; the others are
 * final.
 */
public abstract class Component implements f_2 {
    /**
     * Both scopes are created once per instance in the constructor and are never reassigned.
     */
    public final d_2 mainScope;
    public final d_2 ioScope;

    public Component() {
        // One scope bound to the main dispatcher, one to the IO dispatcher, each with its own job.
        d1_2 job = f8.d_2.c();
        q7.d_2 defaultDispatcher = e0_2.a;
        mainScope = f8.d_2.b(job.y(((c_2) o_2.a).q));
        ioScope = f8.d_2.b(f8.d_2.c().y(e0_2.b));
    }

    @Override
    public final void f(u_2 owner) {}

    @Override
    public final void g(u_2 owner) {}

    @Override
    public final void c(u_2 owner) {}

    @Override
    public void b(u_2 owner) { }

    @Override
    public final void a(u_2 owner) {}

    @Override
    public void h(u_2 owner) {}
}
