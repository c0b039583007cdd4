package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.EventsShareView;
import com.dorrarix.liandu.contract.EventsShareModel2;
import com.dorrarix.liandu.mvp.model.EventsCommonModel;

/**
 * Holds the EventsShareView given at construction. getView returns it unchanged, including null.
 */
public class EventsCommonModule {
  private EventsShareView view;

  public EventsCommonModule(EventsShareView view) {
    this.view = view;
  }

  EventsShareView getView() {
    return view;
  }

  /**
   * Returns the model itself, typed as EventsShareModel2.
   */
  EventsShareModel2 bindModel(EventsCommonModel model) {
    return model;
  }

}
