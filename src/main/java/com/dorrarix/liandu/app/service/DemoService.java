/*
 * A BaseService with an empty init, so starting it performs no work of its own.
 */
package com.dorrarix.liandu.app.service;

import com.jess.arms.base.BaseService;

public class DemoService extends BaseService {

    @Override
    public void init() {

    }

}
