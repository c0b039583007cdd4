package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.EventShareView;
import com.dorrarix.liandu.contract.FollowApi;
import com.dorrarix.liandu.mvp.model.EventsShareModel;

/**
 * Holds the EventShareView given at construction. getView returns it unchanged, including null.
 */
public class EventsShareModule {
  private EventShareView view;

  public EventsShareModule(EventShareView view) {
    this.view = view;
  }

  EventShareView getView() {
    return view;
  }

  /**
   * Returns the model itself, typed as FollowApi.
   */
  FollowApi asContract(EventsShareModel model) {
    return model;
  }

}
