package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.CarouselModel;
import com.dorrarix.liandu.contract.AdapterView2;
import com.dorrarix.liandu.mvp.model.CategoriesModel;

/**
 * Holds the AdapterView2 it is created with and hands the CategoriesModel out as CarouselModel.
 */
public class CategoriesModule {
  private AdapterView2 view;

  public CategoriesModule(AdapterView2 view) {
    this.view = view;
  }

  AdapterView2 getView() {
    return view;
  }

  /**
   * Returns the model itself, typed as CarouselModel.
   */
  CarouselModel bindModel(CategoriesModel model) {
    return model;
  }

}
