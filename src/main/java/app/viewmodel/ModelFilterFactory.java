/*
 * Chooses, per ViewModel class, between a Hilt factory and a plain delegate factory. Both create
 * overloads compare the class's binary name against the blocked set. Listed names go to the Hilt
 * factory, and all other classes are created by the delegate, with or without CreationExtras.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import java.util.Set;

public final class ModelFilterFactory implements ViewModelProvider.Factory {


    /**
     * Holds names as returned by Class.getName, so a nested class must be listed as Outer$Inner,
     * not Outer.Inner.
     */
    public final Set blockedClassNames;



    public final HiltViewModelFactory handler;
    public final ViewModelProvider.Factory delegate;

    public ModelFilterFactory(Set blockedClassNames, ViewModelProvider.Factory delegate, ViewModelComponentBuilder inject) {

        this.blockedClassNames = blockedClassNames;
        this.delegate = delegate;
        // The Hilt factory gets an empty key map, the same delegate and the component builder
        // passed in.
        this.handler = new HiltViewModelFactory(java.util.Collections.emptyMap(), delegate, inject);
    }



    @Override
    public ViewModel create(Class klass) {
        String klassName = klass.getName();
        if (blockedClassNames.contains(klassName)) {
            handler.create(klass);
            throw null;
        }
        return delegate.create(klass);
    }




    @Override
    public ViewModel create(Class klass, CreationExtras extras) {
        String klassName = klass.getName();
        if (blockedClassNames.contains(klassName)) {
            handler.create(klass, extras);
            throw null;
        }
        return delegate.create(klass, extras);
    }
}
