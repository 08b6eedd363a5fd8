/*
 * Dagger factory that builds a FeedbackRepository in two steps: constructor injection with a
 * CommonApi and SharedPrefs from their providers, then member injection through the given
 * MembersInjector, which assigns the storage field again. Each get() call makes a new instance,
 * and the asserts check for null providers only when Java assertions are enabled.
 */
package com.cynemex.yypassenger.data.feedback;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.api.CommonApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class FeedbackRepositoryFactory implements Factory<FeedbackRepository> {
  private final MembersInjector<FeedbackRepository> feedbackMembersInjector;
  
  private final Provider<CommonApi> apiProvider;
  
  private final Provider<SharedPrefs> storageProvider;
  
  public FeedbackRepositoryFactory(
      MembersInjector<FeedbackRepository> feedbackMembersInjector, 
      Provider<CommonApi> apiProvider, 
      Provider<SharedPrefs> storageProvider) {  
    assert feedbackMembersInjector != null;
    this.feedbackMembersInjector = feedbackMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;  
    assert storageProvider != null;
    this.storageProvider = storageProvider;  
  }

  @Override
  public FeedbackRepository get() {  
    // Member injection runs after the constructor, so the field-injected storage overwrites the
    // one passed in.
    return MembersInjectors.injectMembers(feedbackMembersInjector, new FeedbackRepository(apiProvider.get(), storageProvider.get()));
  }

  public static Factory<FeedbackRepository> create(
      MembersInjector<FeedbackRepository> feedbackMembersInjector, 
      Provider<CommonApi> apiProvider, 
      Provider<SharedPrefs> storageProvider) {  
    // Stores the injector and providers without calling them; they are used only in get().
    return new FeedbackRepositoryFactory(feedbackMembersInjector, apiProvider, storageProvider);
  }
}
