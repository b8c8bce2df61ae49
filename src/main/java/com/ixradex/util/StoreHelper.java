/*
 * Maps a store category string to a default drawable and tells which categories offer an expert
 * option. Both static methods keep no state and compare the given string with EnumStoreCategory
 * constants, so callers can use them anywhere without setup.
 */
package com.ixradex.util;

import android.text.TextUtils;

import com.ixradex.R;
import com.ixradex.model.enums.EnumStoreCategory;

public class StoreHelper {
    
    /**
     * Returns the drawable id for the first EnumStoreCategory constant the category equals,
     * checked in the order below. A null or empty category, or one that matches none of the eleven
     * branches, gives null, so callers must handle a missing default.
     */
    public static Integer getDefaultResource(String category) {
        Integer defaultImageResource = null;
        if (!TextUtils.isEmpty(category)) {
            if (category.equals(EnumStoreCategory.BeautyCarWash)) {// 汽车美容
                defaultImageResource = R.drawable.exiu_wash;
            } else if (category.equals(EnumStoreCategory.RepairFactory)) {// 综合修理厂
                defaultImageResource = R.drawable.exiu_plant;
            } else if (category.equals(EnumStoreCategory.TireShop)) {// 轮胎店
                defaultImageResource = R.drawable.exiu_tire_shop;
            } else if (category.equals(EnumStoreCategory.GasStation)) {// 汽车加油站
                defaultImageResource = R.drawable.exiu_station;
            } else if (category.equals(EnumStoreCategory.ParkingLot)) {// 停车场
                defaultImageResource = R.drawable.exiu_car_stop;
            } else if (category.equals(EnumStoreCategory.Bitting)) {// 配锁匙
                defaultImageResource = R.drawable.exiu_key;
            } else if (category.equals(EnumStoreCategory.FourS)) {// 4S店
                defaultImageResource = R.drawable.exiu_4s;
            } else if (category.equals(EnumStoreCategory.GearboxStore)) {// 变速箱
                defaultImageResource = R.drawable.exiu_list_bs;
            } else if (category.equals(EnumStoreCategory.OilCenter)) {// 换机油
                defaultImageResource = R.drawable.exiu_chage_oli;
            } else if (category.equals(EnumStoreCategory.AutoSupplies)) {// 汽配超市
                defaultImageResource = R.drawable.autosupplies;
            } else if (category.equals(EnumStoreCategory.AutoRefit)) {//汽车改装
                defaultImageResource = R.drawable.car_change;
            }
        }
        return defaultImageResource;
    }

    /**
     * 是否有技师选项
     * 
     * @param category
     * @return
     */
    public static boolean hasExpert(String category) {
        // Calling equals on the constant rather than on category lets a null category return false
        // instead of throwing. Only RepairFactory, FourS and GearboxStore give true.
        return EnumStoreCategory.RepairFactory.equals(category) || EnumStoreCategory.FourS.equals(category)
                || EnumStoreCategory.GearboxStore.equals(category);
    }
}
