/*
 * Keeps the DetailView given at construction for NewViewProvider. It returns a NewModel unchanged,
 * typed as CarouselApi, for NewFactory.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.CarouselApi;
import com.dorrarix.liandu.contract.DetailView;
import com.dorrarix.liandu.mvp.model.NewModel;

public class NewModule {
  private DetailView view;

  public NewModule(DetailView view) {
    this.view = view;
  }

  DetailView getView() {
    return view;
  }

  CarouselApi provideNew(NewModel model) {
    return model;
  }

}
