package com.cynemex.yypassenger.module.person;

/**
 * Hands the profile screen to the presenter.
 */
public class PersonModule {
    private final PersonView view;

    public PersonModule(PersonView view) {
        this.view = view;
    }

    /**
     * Returns the view given to the constructor, the same one on every call.
     */
    PersonView provideView() {
        return view;
    }
}
