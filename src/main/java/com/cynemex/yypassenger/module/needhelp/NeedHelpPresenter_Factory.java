/*
 * Produces NeedHelpPresenter instances: three providers supply the constructor arguments and a
 * MembersInjector then fills the remaining fields. Nothing is cached, so every get() builds and
 * injects a fresh presenter from whatever the providers return at that moment.
 */
package com.cynemex.yypassenger.module.needhelp;

import com.cynemex.yypassenger.data.feedback.FeedbackRepository;
import com.cynemex.yypassenger.data.order2.OrderRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a NeedHelpPresenter from its constructor arguments, then fills its injected fields.
 */
public final class NeedHelpPresenter_Factory implements Factory<NeedHelpPresenter> {
    /**
     * Applied after construction, so these fields are set only once the constructor has run.
     */
    private final MembersInjector<NeedHelpPresenter> membersInjector;
    private final Provider<NeedHelpContract.NeedHelpView> viewProvider;
    /**
     * Passed as the presenter's second and third constructor arguments respectively, after the
     * view.
     */
    private final Provider<FeedbackRepository> tagRepositoryProvider;
    private final Provider<OrderRepository> commentRepositoryProvider;

    public NeedHelpPresenter_Factory(MembersInjector<NeedHelpPresenter> membersInjector,
                                     Provider<NeedHelpContract.NeedHelpView> viewProvider,
                                     Provider<FeedbackRepository> tagRepositoryProvider,
                                     Provider<OrderRepository> commentRepositoryProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
        this.tagRepositoryProvider = tagRepositoryProvider;
        this.commentRepositoryProvider = commentRepositoryProvider;
    }

    public static Factory<NeedHelpPresenter> create(MembersInjector<NeedHelpPresenter> membersInjector,
                                                    Provider<NeedHelpContract.NeedHelpView> viewProvider,
                                                    Provider<FeedbackRepository> tagRepositoryProvider,
                                                    Provider<OrderRepository> commentRepositoryProvider) {
        return new NeedHelpPresenter_Factory(membersInjector, viewProvider, tagRepositoryProvider, commentRepositoryProvider);
    }

    @Override
    public NeedHelpPresenter get() {
        // The providers are called in constructor-argument order (view, FeedbackRepository,
        // OrderRepository), and injectMembers returns the same presenter after filling its fields.
        return MembersInjectors.injectMembers(membersInjector, new NeedHelpPresenter(viewProvider.get(),
                tagRepositoryProvider.get(), commentRepositoryProvider.get()));
    }
}
