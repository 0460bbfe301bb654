/*
 * Links the resource ids and root-view tags of seventeen data-bound layouts to their binding
 * classes, for the data binding framework to call. A static table turns each resource id into a
 * small local code. getDataBinder switches on that code and checks the view's tag before it builds
 * the binding. getLayoutId goes the other way, from tag string to resource id, and
 * convertBrIdToString gives the names of the three variable ids declared in BR.
 * collectDependencies returns two more mappers alongside this one.
 */
package com.yx.singer.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yx.singer.home.databinding.ActivityMainBindingImpl;
import com.yx.singer.home.databinding.ActivityMerchantDetailBindingImpl;
import com.yx.singer.home.databinding.ActivityOrderDetailBindingImpl;
import com.yx.singer.home.databinding.ActivityServiceOrderDetailBindingImpl;
import com.yx.singer.home.databinding.ActivityServicePersonalBindingImpl;
import com.yx.singer.home.databinding.ActivityTakeOrderPopBindingImpl;
import com.yx.singer.home.databinding.EmptyViewBindingImpl;
import com.yx.singer.home.databinding.FragmentMineBindingImpl;
import com.yx.singer.home.databinding.ItemCitySelectBindingImpl;
import com.yx.singer.home.databinding.ItemCommitBindingImpl;
import com.yx.singer.home.databinding.ItemIntegralBindingImpl;
import com.yx.singer.home.databinding.ItemMerchatBindingImpl;
import com.yx.singer.home.databinding.ItemOrderListBindingImpl;
import com.yx.singer.home.databinding.ItemPoiBindingImpl;
import com.yx.singer.home.databinding.ItemSelectWaiterBindingImpl;
import com.yx.singer.home.databinding.PopOrderTakeBindingImpl;
import com.yx.singer.home.databinding.PopSelectWaiterSuccessBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1, not 0, because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder uses that 0 to mean "unknown layout". Each code must stay unique and must match
   * its case label in the switch below.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYMERCHANTDETAIL = 2;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 3;

  private static final int LAYOUT_ACTIVITYSERVICEORDERDETAIL = 4;

  private static final int LAYOUT_ACTIVITYSERVICEPERSONAL = 5;

  private static final int LAYOUT_ACTIVITYTAKEORDERPOP = 6;

  private static final int LAYOUT_EMPTYVIEW = 7;

  private static final int LAYOUT_FRAGMENTMINE = 8;

  private static final int LAYOUT_ITEMCITYSELECT = 9;

  private static final int LAYOUT_ITEMCOMMIT = 10;

  private static final int LAYOUT_ITEMINTEGRAL = 11;

  private static final int LAYOUT_ITEMMERCHAT = 12;

  private static final int LAYOUT_ITEMORDERLIST = 13;

  private static final int LAYOUT_ITEMPOI = 14;

  private static final int LAYOUT_ITEMSELECTWAITER = 15;

  private static final int LAYOUT_POPORDERTAKE = 16;

  private static final int LAYOUT_POPSELECTWAITERSUCCESS = 17;

  /**
   * The capacity of 17 matches the number of entries put below. A new layout needs a constant, a
   * put here, a switch case and a tag entry in InnerLayoutIdLookup, or it falls through to a null
   * or 0 result.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Filled once when the class loads, so the table is complete before any getDataBinder call
    // reads it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_merchant_detail, LAYOUT_ACTIVITYMERCHANTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_order_detail, LAYOUT_ACTIVITYSERVICEORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_personal, LAYOUT_ACTIVITYSERVICEPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_take_order_pop, LAYOUT_ACTIVITYTAKEORDERPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_view, LAYOUT_EMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city_select, LAYOUT_ITEMCITYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_commit, LAYOUT_ITEMCOMMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_integral, LAYOUT_ITEMINTEGRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_merchat, LAYOUT_ITEMMERCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_list, LAYOUT_ITEMORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_poi, LAYOUT_ITEMPOI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_waiter, LAYOUT_ITEMSELECTWAITER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_order_take, LAYOUT_POPORDERTAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_select_waiter_success, LAYOUT_POPSELECTWAITERSUCCESS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_poi yields 14, which selects the LAYOUT_ITEMPOI case. A resource id
    // not put into the table yields 0, skips the whole block and reaches the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only a null tag fails at this point. Any other value, of any type, goes on to the exact
      // string match inside its case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The match calls equals on the literal, so a tag that is not a String just fails to
          // match. For example, a tag of "layout/activity_main_1" or an Integer tag reaches the
          // IllegalArgumentException rather than the null return.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMERCHANTDETAIL: {
          if ("layout/activity_merchant_detail_0".equals(tag)) {
            return new ActivityMerchantDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_merchant_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICEORDERDETAIL: {
          if ("layout/activity_service_order_detail_0".equals(tag)) {
            return new ActivityServiceOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICEPERSONAL: {
          if ("layout/activity_service_personal_0".equals(tag)) {
            return new ActivityServicePersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAKEORDERPOP: {
          if ("layout/activity_take_order_pop_0".equals(tag)) {
            return new ActivityTakeOrderPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_take_order_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYVIEW: {
          if ("layout/empty_view_0".equals(tag)) {
            return new EmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCITYSELECT: {
          if ("layout/item_city_select_0".equals(tag)) {
            return new ItemCitySelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_city_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMIT: {
          if ("layout/item_commit_0".equals(tag)) {
            return new ItemCommitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_commit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTEGRAL: {
          if ("layout/item_integral_0".equals(tag)) {
            return new ItemIntegralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_integral is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMERCHAT: {
          if ("layout/item_merchat_0".equals(tag)) {
            return new ItemMerchatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_merchat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERLIST: {
          if ("layout/item_order_list_0".equals(tag)) {
            return new ItemOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOI: {
          if ("layout/item_poi_0".equals(tag)) {
            return new ItemPoiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_poi is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTWAITER: {
          if ("layout/item_select_waiter_0".equals(tag)) {
            return new ItemSelectWaiterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_waiter is invalid. Received: " + tag);
        }
        case  LAYOUT_POPORDERTAKE: {
          if ("layout/pop_order_take_0".equals(tag)) {
            return new PopOrderTakeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_order_take is invalid. Received: " + tag);
        }
        case  LAYOUT_POPSELECTWAITERSUCCESS: {
          if ("layout/pop_select_waiter_success_0".equals(tag)) {
            return new PopSelectWaiterSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_select_waiter_success is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are absent from INTERNAL_LAYOUT_ID_LOOKUP. Every code from
    // 1 to 17 either returns or throws inside its own case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse of the tag check in getDataBinder: "layout/item_poi_0" maps to R.layout.item_poi. A
    // null or unknown tag gives 0, the same "not found" value the layout table uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing. HashMap.get returns null for a missing key, and
    // unboxing that null would throw a NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for any id other than 0, 1 or 2, since SparseArray.get returns null for an absent
    // key. The names returned match the constants in BR.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list holding new mapper instances is built on every call. The capacity of 2 fits
    // exactly the two mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Keys are the values declared in BR, so ids and names here must stay in step with that class,
     * or convertBrIdToString returns the wrong name or null.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clicklistener");
      sKeys.put(2, "item");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that getDataBinder compares against. Each maps to the same
     * resource id used in INTERNAL_LAYOUT_ID_LOOKUP, so both tables must list the same seventeen
     * layouts, or getLayoutId and getDataBinder disagree for the missing one.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_merchant_detail_0", R.layout.activity_merchant_detail);
      sKeys.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      sKeys.put("layout/activity_service_order_detail_0", R.layout.activity_service_order_detail);
      sKeys.put("layout/activity_service_personal_0", R.layout.activity_service_personal);
      sKeys.put("layout/activity_take_order_pop_0", R.layout.activity_take_order_pop);
      sKeys.put("layout/empty_view_0", R.layout.empty_view);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/item_city_select_0", R.layout.item_city_select);
      sKeys.put("layout/item_commit_0", R.layout.item_commit);
      sKeys.put("layout/item_integral_0", R.layout.item_integral);
      sKeys.put("layout/item_merchat_0", R.layout.item_merchat);
      sKeys.put("layout/item_order_list_0", R.layout.item_order_list);
      sKeys.put("layout/item_poi_0", R.layout.item_poi);
      sKeys.put("layout/item_select_waiter_0", R.layout.item_select_waiter);
      sKeys.put("layout/pop_order_take_0", R.layout.pop_order_take);
      sKeys.put("layout/pop_select_waiter_success_0", R.layout.pop_select_waiter_success);
    }
  }
}
