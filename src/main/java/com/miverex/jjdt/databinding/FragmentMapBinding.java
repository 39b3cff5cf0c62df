// View binding of layout/fragment_map.xml, in the form the view binder would generate.
package com.miverex.jjdt.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import com.baidu.mapapi.map.MapView;
import com.yd.vista.R;

public final class FragmentMapBinding {
  public final DrawerLayout drawer;
  public final Button menu;
  public final MapView mapView;
  public final Button ivZoomIn;
  public final Button ivZoomOut;
  public final Button searchCard;
  public final Button ivMapType;
  public final Button btnLocation;
  public final Button btnAction;
  public final TextView ivAdLabel;

  /**
   * Each field is looked up by id under the given root; an id absent from the layout leaves its
   * field null, because findViewById returns null rather than throwing.
   */
  private FragmentMapBinding(@NonNull DrawerLayout rootView) {
    this.drawer = rootView;
    this.menu = rootView.findViewById(R.id.menu);
    this.mapView = rootView.findViewById(R.id.mapView);
    this.ivZoomIn = rootView.findViewById(R.id.ivZoomIn);
    this.ivZoomOut = rootView.findViewById(R.id.ivZoomOut);
    this.searchCard = rootView.findViewById(R.id.searchCard);
    this.ivMapType = rootView.findViewById(R.id.ivMapType);
    this.btnLocation = rootView.findViewById(R.id.btn_location);
    this.btnAction = rootView.findViewById(R.id.btn_action);
    this.ivAdLabel = rootView.findViewById(R.id.ivAdLabel);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // The cast requires the layout's root to be a DrawerLayout; any other root throws
    // ClassCastException here. BaseFragment finds this method by reflection through its exact name
    // and single View parameter, so renaming it or changing the parameter breaks binding.
    return new FragmentMapBinding((DrawerLayout) rootView);
  }
}
