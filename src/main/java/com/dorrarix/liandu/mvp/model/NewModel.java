package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import com.dorrarix.liandu.contract.CarouselApi;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.Carousel;
import com.dorrarix.liandu.mvp.model.api.ApiService;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * Loads the carousel list for the news screen and returns it without its BaseJson wrapper. There
 * is no paging and no cache, so each subscription sends a new request.
 */
public class NewModel extends BaseModel implements CarouselApi {

    public NewModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<List<Carousel>> fetchCarousels() {
        // flatMap emits the whole list as one item. An empty list passes through as an empty list,
        // but a null payload makes Observable.just throw and the subscriber gets onError.
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getCarousel()
                .flatMap(new Function<BaseJson<List<Carousel>>, ObservableSource<List<Carousel>>>() {
                    @Override
                    public ObservableSource<List<Carousel>> apply(BaseJson<List<Carousel>> listBaseJson) throws Exception {
                        return Observable.just(listBaseJson.getData());
                    }
                });
    }
}
