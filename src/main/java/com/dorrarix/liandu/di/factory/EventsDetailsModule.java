package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.EventDetailView;
import com.dorrarix.liandu.contract.DownloadApi;
import com.dorrarix.liandu.mvp.model.EventsDetailsModel;

/**
 * Holds the EventDetailView given at construction. getView returns it unchanged, including null.
 */
public class EventsDetailsModule {
  private EventDetailView view;

  public EventsDetailsModule(EventDetailView view) {
    this.view = view;
  }

  EventDetailView getView() {
    return view;
  }

  /**
   * Returns the model itself, typed as DownloadApi.
   */
  DownloadApi bindModel(EventsDetailsModel model) {
    return model;
  }

}
