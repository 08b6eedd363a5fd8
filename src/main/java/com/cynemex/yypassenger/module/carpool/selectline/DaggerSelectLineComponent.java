/*
 * Dagger component that builds SelectLineFragment's presenter from two sources: the repositories
 * exposed by AppComponent and the view held by SelectLineModule. The builder needs both parts
 * before build succeeds. The constructor wires them into a single presenter provider, and inject
 * reads from that provider.
 */
package com.cynemex.yypassenger.module.carpool.selectline;

import com.cynemex.yypassenger.common.AppComponent;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Links the app-wide repositories with the SelectLineModule view to build the fragment's presenter.
 */
public final class DaggerSelectLineComponent implements SelectLineComponent {

    private final Provider<SelectLinePresenter> presenterProvider;

    private DaggerSelectLineComponent(Builder builder) {
        AppComponent app = builder.appComponent;
        // The repositories are passed as method references, so each AppComponent getter runs only
        // when a presenter is created, not when the component is built. The members injector
        // supplies the payment and user repositories. The constructor arguments are the view from
        // the module and the setting and data repositories.
        presenterProvider = SelectLinePresenterFactory.create(
                SelectLinePresenter_MembersInjector.create(app::getPaymentRepository, app::getUserRepository),
                SelectLineViewFactory.create(builder.selectLineModule),
                app::getSettingRepository,
                app::getDataRepository);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(SelectLineFragment fragment) {
        // The fragment's presenter comes from the provider at the moment inject is called.
        fragment.presenter = presenterProvider.get();
    }

    public static final class Builder {
        private SelectLineModule selectLineModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public SelectLineComponent build() {
            // Both parts are required. Whichever is missing is named in the IllegalStateException,
            // and the module is checked first.
            if (selectLineModule == null) {
                throw new IllegalStateException(SelectLineModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSelectLineComponent(this);
        }

        public Builder selectLineModule(SelectLineModule selectLineModule) {
            // A null is rejected at once with a NullPointerException, not later in build.
            this.selectLineModule = Preconditions.checkNotNull(selectLineModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
