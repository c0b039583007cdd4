/*
 * Stores the EventInfoView given at construction for EventsUpdateViewProvider to read. It returns
 * an EventsUpDateModel unchanged, typed as EventsInfoApi, for EventsUpdateFactory.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.EventInfoView;
import com.dorrarix.liandu.contract.EventsInfoApi;
import com.dorrarix.liandu.mvp.model.EventsUpDateModel;

public class EventsUpdateModule {
  private EventInfoView view;

  public EventsUpdateModule(EventInfoView view) {
    this.view = view;
  }

  EventInfoView getView() {
    return view;
  }

  EventsInfoApi provideEventsUpdate(EventsUpDateModel model) {
    return model;
  }

}
