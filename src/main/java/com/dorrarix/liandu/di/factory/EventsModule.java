package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.FreshListView;
import com.dorrarix.liandu.contract.EventsApi;
import com.dorrarix.liandu.mvp.model.EventsModel;

/**
 * Holds the FreshListView given at construction. getView returns it unchanged, including null.
 */
public class EventsModule {
  private FreshListView view;

  public EventsModule(FreshListView view) {
    this.view = view;
  }

  FreshListView getView() {
    return view;
  }

  /**
   * Returns the model itself, typed as EventsApi.
   */
  EventsApi bindModel(EventsModel model) {
    return model;
  }

}
