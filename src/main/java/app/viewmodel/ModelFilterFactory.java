package app.viewmodel;

import androidx.lifecycle.u0_2;
import androidx.lifecycle.y0_2;

import e5.a_2;

import app.viewmodel.c_2;

import j1.d_2;

import java.util.Set;

/**
 * Wraps another factory. Classes whose names are in blockedClassNames go to handler and never
 * reach the delegate.
 */
public final class ModelFilterFactory implements y0_2 {


    public final Set blockedClassNames;



    public final c_2 handler;
    public final y0_2 delegate;

    public ModelFilterFactory(Set blockedClassNames, y0_2 delegate,a_2 inject) {

        this.blockedClassNames = blockedClassNames;
        this.delegate = delegate;
        this.handler = new c_2(inject);
    }



    @Override
    public u0_2 a(Class klass) {
        String klassName = klass.getName();
        // The match uses Class.getName, so nested classes must be listed with their '$' names.
        if (blockedClassNames.contains(klassName)) {
            handler.a(klass);
            // throw null raises a NullPointerException if the handler returns.
            throw null;
        }
        return delegate.a(klass);
    }




    @Override
    public u0_2 b(Class klass, d_2 extras) {
        String klassName = klass.getName();
        if (blockedClassNames.contains(klassName)) {
            handler.b(klass, extras);
            throw null;
        }
        return delegate.b(klass, extras);
    }
}
