package com.dorrarix.liandu.mvp.model.entity;

import java.io.Serializable;

/**
 * One banner of the carousel; the demo screen only counts them.
 */
public class Carousel implements Serializable {
}
