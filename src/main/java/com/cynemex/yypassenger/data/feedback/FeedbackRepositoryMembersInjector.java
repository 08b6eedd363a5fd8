/*
 * Assigns the package-private storage field of an already constructed FeedbackRepository from a
 * SharedPrefs provider, one provider call per injection.
 */
package com.cynemex.yypassenger.data.feedback;

import com.cynemex.utils.SharedPrefs;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FeedbackRepositoryMembersInjector implements MembersInjector<FeedbackRepository> {
  private final Provider<SharedPrefs> storageProvider;
  
  public FeedbackRepositoryMembersInjector(Provider<SharedPrefs> storageProvider) {  
    assert storageProvider != null;
    this.storageProvider = storageProvider;  
  }

  public static MembersInjector<FeedbackRepository> create(Provider<SharedPrefs> storageProvider) {  
    return new FeedbackRepositoryMembersInjector(storageProvider);  
  }

  @Override
  public void injectMembers(FeedbackRepository instance) {  
    // A null instance fails fast with an explicit message rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.storage = storageProvider.get();  
  }
}
