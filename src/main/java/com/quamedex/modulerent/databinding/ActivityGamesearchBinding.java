package com.quamedex.modulerent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quamedex.modulerent.R;

/** Holds the views of R.layout.activity_gamesearch. */
public final class ActivityGamesearchBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final com.quamedex.libcommon.widget.titilebar.TitleBar titleBar;

  @NonNull
  public final android.widget.LinearLayout llSearchArea;

  @NonNull
  public final android.widget.AutoCompleteTextView etSearch;

  @NonNull
  public final android.widget.ImageView ivClearInput;

  @NonNull
  public final android.widget.TextView tvSearch;

  @NonNull
  public final android.widget.LinearLayout llSearchAction;

  @NonNull
  public final android.widget.LinearLayout llHistory;

  @NonNull
  public final android.widget.LinearLayout llHistoryTitle;

  @NonNull
  public final android.widget.ImageView ivHistoryEdit;

  @NonNull
  public final android.widget.LinearLayout llHistoryEdit;

  @NonNull
  public final android.widget.TextView tvClearHistory;

  @NonNull
  public final android.widget.TextView tvEditDone;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvHistory;

  @NonNull
  public final android.widget.LinearLayout llSearchTips;

  @NonNull
  public final android.widget.LinearLayout llHotSearch;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvHotSearch;

  @NonNull
  public final android.widget.LinearLayout llResult;

  @NonNull
  public final android.widget.LinearLayout llFilterBar;

  @NonNull
  public final android.widget.LinearLayout llSort;

  @NonNull
  public final android.widget.TextView tvSortName;

  @NonNull
  public final android.widget.ImageView ivSortArrow;

  @NonNull
  public final android.widget.TextView tvSortHot;

  @NonNull
  public final android.widget.LinearLayout llPrice;

  @NonNull
  public final android.widget.TextView tvPriceName;

  @NonNull
  public final android.widget.ImageView ivPriceArrow;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView dataRcy;

  @NonNull
  public final RentSearchSortOptionsBinding layoutSortOptions;

  @NonNull
  public final RentSearchPriceFilterBinding layoutPriceFilter;

  @NonNull
  public final android.widget.ImageView ivBackTop;

  private ActivityGamesearchBinding(@NonNull android.widget.FrameLayout rootView, @NonNull com.quamedex.libcommon.widget.titilebar.TitleBar titleBar, @NonNull android.widget.LinearLayout llSearchArea, @NonNull android.widget.AutoCompleteTextView etSearch, @NonNull android.widget.ImageView ivClearInput, @NonNull android.widget.TextView tvSearch, @NonNull android.widget.LinearLayout llSearchAction, @NonNull android.widget.LinearLayout llHistory, @NonNull android.widget.LinearLayout llHistoryTitle, @NonNull android.widget.ImageView ivHistoryEdit, @NonNull android.widget.LinearLayout llHistoryEdit, @NonNull android.widget.TextView tvClearHistory, @NonNull android.widget.TextView tvEditDone, @NonNull androidx.recyclerview.widget.RecyclerView rvHistory, @NonNull android.widget.LinearLayout llSearchTips, @NonNull android.widget.LinearLayout llHotSearch, @NonNull androidx.recyclerview.widget.RecyclerView rvHotSearch, @NonNull android.widget.LinearLayout llResult, @NonNull android.widget.LinearLayout llFilterBar, @NonNull android.widget.LinearLayout llSort, @NonNull android.widget.TextView tvSortName, @NonNull android.widget.ImageView ivSortArrow, @NonNull android.widget.TextView tvSortHot, @NonNull android.widget.LinearLayout llPrice, @NonNull android.widget.TextView tvPriceName, @NonNull android.widget.ImageView ivPriceArrow, @NonNull androidx.recyclerview.widget.RecyclerView dataRcy, @NonNull RentSearchSortOptionsBinding layoutSortOptions, @NonNull RentSearchPriceFilterBinding layoutPriceFilter, @NonNull android.widget.ImageView ivBackTop) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.llSearchArea = llSearchArea;
    this.etSearch = etSearch;
    this.ivClearInput = ivClearInput;
    this.tvSearch = tvSearch;
    this.llSearchAction = llSearchAction;
    this.llHistory = llHistory;
    this.llHistoryTitle = llHistoryTitle;
    this.ivHistoryEdit = ivHistoryEdit;
    this.llHistoryEdit = llHistoryEdit;
    this.tvClearHistory = tvClearHistory;
    this.tvEditDone = tvEditDone;
    this.rvHistory = rvHistory;
    this.llSearchTips = llSearchTips;
    this.llHotSearch = llHotSearch;
    this.rvHotSearch = rvHotSearch;
    this.llResult = llResult;
    this.llFilterBar = llFilterBar;
    this.llSort = llSort;
    this.tvSortName = tvSortName;
    this.ivSortArrow = ivSortArrow;
    this.tvSortHot = tvSortHot;
    this.llPrice = llPrice;
    this.tvPriceName = tvPriceName;
    this.ivPriceArrow = ivPriceArrow;
    this.dataRcy = dataRcy;
    this.layoutSortOptions = layoutSortOptions;
    this.layoutPriceFilter = layoutPriceFilter;
    this.ivBackTop = ivBackTop;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGamesearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGamesearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gamesearch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGamesearchBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.titleBar;
    com.quamedex.libcommon.widget.titilebar.TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
    if (titleBar == null) {
      throw missing(rootView, id);
    }
    id = R.id.llSearchArea;
    android.widget.LinearLayout llSearchArea = ViewBindings.findChildViewById(rootView, id);
    if (llSearchArea == null) {
      throw missing(rootView, id);
    }
    id = R.id.etSearch;
    android.widget.AutoCompleteTextView etSearch = ViewBindings.findChildViewById(rootView, id);
    if (etSearch == null) {
      throw missing(rootView, id);
    }
    id = R.id.ivClearInput;
    android.widget.ImageView ivClearInput = ViewBindings.findChildViewById(rootView, id);
    if (ivClearInput == null) {
      throw missing(rootView, id);
    }
    id = R.id.tvSearch;
    android.widget.TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
    if (tvSearch == null) {
      throw missing(rootView, id);
    }
    id = R.id.llSearchAction;
    android.widget.LinearLayout llSearchAction = ViewBindings.findChildViewById(rootView, id);
    if (llSearchAction == null) {
      throw missing(rootView, id);
    }
    id = R.id.llHistory;
    android.widget.LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
    if (llHistory == null) {
      throw missing(rootView, id);
    }
    id = R.id.llHistoryTitle;
    android.widget.LinearLayout llHistoryTitle = ViewBindings.findChildViewById(rootView, id);
    if (llHistoryTitle == null) {
      throw missing(rootView, id);
    }
    id = R.id.ivHistoryEdit;
    android.widget.ImageView ivHistoryEdit = ViewBindings.findChildViewById(rootView, id);
    if (ivHistoryEdit == null) {
      throw missing(rootView, id);
    }
    id = R.id.llHistoryEdit;
    android.widget.LinearLayout llHistoryEdit = ViewBindings.findChildViewById(rootView, id);
    if (llHistoryEdit == null) {
      throw missing(rootView, id);
    }
    id = R.id.tvClearHistory;
    android.widget.TextView tvClearHistory = ViewBindings.findChildViewById(rootView, id);
    if (tvClearHistory == null) {
      throw missing(rootView, id);
    }
    id = R.id.tvEditDone;
    android.widget.TextView tvEditDone = ViewBindings.findChildViewById(rootView, id);
    if (tvEditDone == null) {
      throw missing(rootView, id);
    }
    id = R.id.rvHistory;
    androidx.recyclerview.widget.RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
    if (rvHistory == null) {
      throw missing(rootView, id);
    }
    id = R.id.llSearchTips;
    android.widget.LinearLayout llSearchTips = ViewBindings.findChildViewById(rootView, id);
    if (llSearchTips == null) {
      throw missing(rootView, id);
    }
    id = R.id.llHotSearch;
    android.widget.LinearLayout llHotSearch = ViewBindings.findChildViewById(rootView, id);
    if (llHotSearch == null) {
      throw missing(rootView, id);
    }
    id = R.id.rvHotSearch;
    androidx.recyclerview.widget.RecyclerView rvHotSearch = ViewBindings.findChildViewById(rootView, id);
    if (rvHotSearch == null) {
      throw missing(rootView, id);
    }
    id = R.id.llResult;
    android.widget.LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
    if (llResult == null) {
      throw missing(rootView, id);
    }
    id = R.id.llFilterBar;
    android.widget.LinearLayout llFilterBar = ViewBindings.findChildViewById(rootView, id);
    if (llFilterBar == null) {
      throw missing(rootView, id);
    }
    id = R.id.llSort;
    android.widget.LinearLayout llSort = ViewBindings.findChildViewById(rootView, id);
    if (llSort == null) {
      throw missing(rootView, id);
    }
    id = R.id.tvSortName;
    android.widget.TextView tvSortName = ViewBindings.findChildViewById(rootView, id);
    if (tvSortName == null) {
      throw missing(rootView, id);
    }
    id = R.id.ivSortArrow;
    android.widget.ImageView ivSortArrow = ViewBindings.findChildViewById(rootView, id);
    if (ivSortArrow == null) {
      throw missing(rootView, id);
    }
    id = R.id.tvSortHot;
    android.widget.TextView tvSortHot = ViewBindings.findChildViewById(rootView, id);
    if (tvSortHot == null) {
      throw missing(rootView, id);
    }
    id = R.id.llPrice;
    android.widget.LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
    if (llPrice == null) {
      throw missing(rootView, id);
    }
    id = R.id.tvPriceName;
    android.widget.TextView tvPriceName = ViewBindings.findChildViewById(rootView, id);
    if (tvPriceName == null) {
      throw missing(rootView, id);
    }
    id = R.id.ivPriceArrow;
    android.widget.ImageView ivPriceArrow = ViewBindings.findChildViewById(rootView, id);
    if (ivPriceArrow == null) {
      throw missing(rootView, id);
    }
    id = R.id.dataRcy;
    androidx.recyclerview.widget.RecyclerView dataRcy = ViewBindings.findChildViewById(rootView, id);
    if (dataRcy == null) {
      throw missing(rootView, id);
    }
    id = R.id.layoutSortOptions;
    View layoutSortOptionsView = ViewBindings.findChildViewById(rootView, id);
    if (layoutSortOptionsView == null) {
      throw missing(rootView, id);
    }
    RentSearchSortOptionsBinding layoutSortOptions = RentSearchSortOptionsBinding.bind(layoutSortOptionsView);
    id = R.id.layoutPriceFilter;
    View layoutPriceFilterView = ViewBindings.findChildViewById(rootView, id);
    if (layoutPriceFilterView == null) {
      throw missing(rootView, id);
    }
    RentSearchPriceFilterBinding layoutPriceFilter = RentSearchPriceFilterBinding.bind(layoutPriceFilterView);
    id = R.id.ivBackTop;
    android.widget.ImageView ivBackTop = ViewBindings.findChildViewById(rootView, id);
    if (ivBackTop == null) {
      throw missing(rootView, id);
    }
    return new ActivityGamesearchBinding((android.widget.FrameLayout) rootView, titleBar, llSearchArea, etSearch, ivClearInput, tvSearch, llSearchAction, llHistory, llHistoryTitle, ivHistoryEdit, llHistoryEdit, tvClearHistory, tvEditDone, rvHistory, llSearchTips, llHotSearch, rvHotSearch, llResult, llFilterBar, llSort, tvSortName, ivSortArrow, tvSortHot, llPrice, tvPriceName, ivPriceArrow, dataRcy, layoutSortOptions, layoutPriceFilter, ivBackTop);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
