package com.ixradex.model.enums;

/**
 * Store categories as the server names them; plain Strings, since categories arrive as text.
 */
public class EnumStoreCategory {
	public static final String BeautyCarWash = "BeautyCarWash";
	public static final String RepairFactory = "RepairFactory";
	public static final String TireShop = "TireShop";
	public static final String GasStation = "GasStation";
	public static final String ParkingLot = "ParkingLot";
	public static final String Bitting = "Bitting";
	public static final String FourS = "FourS";
	public static final String GearboxStore = "GearboxStore";
	public static final String OilCenter = "OilCenter";
	public static final String AutoSupplies = "AutoSupplies";
	public static final String AutoRefit = "AutoRefit";
}
