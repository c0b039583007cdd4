/*
 * Declares the single method used to inject an EventsFragment.
 */
package com.dorrarix.liandu.di.component;

import com.dorrarix.liandu.mvp.ui.fragment.EventsFragment;

public interface EventsFragmentComponent {
  void inject(EventsFragment fragment);
}
