/*
 * Model contract with one call emitting a plain List of Carousel, without a BaseJson wrapper.
 */
package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.Carousel;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

public interface CarouselApi extends IModel {
    Observable<List<Carousel>> fetchCarousels();
}
