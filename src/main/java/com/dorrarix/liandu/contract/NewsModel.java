package com.dorrarix.liandu.contract;

import com.jess.arms.mvp.a_2;

/**
 * Declares no members of its own; everything comes from a_2.
 */
public interface NewsModel extends a_2 {

}
