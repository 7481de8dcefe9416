package com.telderix.core.properties;

import com.telderix.core.SpinachCore;
import com.telderix.core.config.ConfigRegistry;

import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;

/**
 * Live view of one registry entry at path, with its expiry time stored beside it under path +
 * "-expiration".
 */
public class SProperty {

	/*
	 * Value is the main value of the property.
	 * If there are values in listValue (see below), then the main value will
	 * be set to the first item;
	 */
	private String value;

	/*
	 * The list value. Entries can be accessed through this list.
	 * Otherwise, you should use value for the main, intended property.
	 */
	private List<String> listValue;

	//Path of this property within the Player Config
	private String path;

	//Expiration date (if this is to expire)
	private long expiration = -1;

	//Does this property ACTUALLY exist? (Or has it been marked to delete)
	private boolean valid = true;

	public SProperty(String path) {
		this.path = path;
		rebuild();
	}

	public boolean isEmpty() {
		return value == null || value.isEmpty();
	}

	public boolean isValid() {
		// checkExpired runs first because it may delete the entry and clear valid.
		return !checkExpired() && valid;
	}

	/**
	 * Case-insensitive text match, else numeric: "5" equals "5.0" since both parse to 5.0. An
	 * expired property never matches.
	 */
	public boolean equals(String value) {
		//Check if the property expired, or was never stored
		if (checkExpired() || this.value == null) {
			return false;
		}
		//If the property value matches the passed string value, return true
		if (this.value.equalsIgnoreCase(value)) {
			return true;
		}

		//Try to turn both values into doubles
		try {
			//If both values are numeric, make sure they are both
			//converted properly then see if they match
			if (Double.valueOf(this.value).equals(Double.valueOf(value))) {
				return true;
			} else {
				return false;
			}
		} catch (NumberFormatException e) {
			//Well it was worth a shot...
			return false;
		}
	}

	/**
	 * Returns whether this property is valid.
	 * Unlike isValid, this doesn't check for expiration.
	 * Use this method if you ONLY want to check if the value
	 * exists in the cfg but aren't concerned with expire dates.
	 * @return whether the property exists
	 */
	public boolean StillValid() {
		return valid;
	}

	public String get() {
		//Check whether this was an expired property.
		//If it was, checkExpired will invalidate it (and return true.)
		if (checkExpired()) {
			return null;
		}
		return value;
	}

	public List<String> getList() {
		if (checkExpired()) {
			return null;
		}
		return listValue;
	}

	/**
	 * Removes both keys; rebuild then re-reads the now-empty entry, leaving valid false.
	 */
	public void clear() {
		getRegistry().setValue(path, null);
		getRegistry().setValue(path + "-expiration", null);
		valid = false;
		this.rebuild();
	}

	public SProperty set(Integer value) {
		// Integers go through Double, so set(5) stores "5.0".
		return this.set(value.doubleValue());
	}

	public SProperty set(Double value) {
		return this.set(value.toString());
	}

	/**
	 * A null value deletes the entry and its expiry instead of storing null.
	 */
	public SProperty set(String value) {
		if (value != null) {
			this.value = value;
			this.listValue = new LinkedList<String>();
			valid = true;
			this.save();
		} else {
			this.clear();
		}
		return this;
	}

	/**
	 * Time is in epoch milliseconds; zero or below drops the expiry key on save.
	 */
	public void setExpiration(Long value) {
		valid = true;
		expiration = value;
		this.save();
	}

	public void save() {
		getRegistry().setValue(path, listValue.isEmpty() ? value : listValue);
		getRegistry().setValue(path + "-expiration", expiration > 0 ? expiration : null);
		this.rebuild();
	}

	/*
	 * Returns whether or not the property is expired.
	 * If it is expired, the value and expiration date are removed from the cfg.
	 */
	public boolean checkExpired() {
		this.rebuild();
		if (getRegistry().contains(path + "-expiration") && expiration > 1 && expiration < System.currentTimeMillis()) {
			//Expire this property!
			getRegistry().setValue(path + "-expiration", null);
			getRegistry().setValue(path, null);
			valid = false;
			this.rebuild();
			return true;
		}
		return false;
	}

	/*
	 * Short for "Rebuild Value"
	 *
	 * This is called on initialization and after save() to reload the
	 * expiration and value(s) of this property from the cfg, and to
	 * determine whether the property still exists.
	 */
	@SuppressWarnings("unchecked")
	public SProperty rebuild() {
		// valid is recomputed at the end: true only when a list entry or a string value exists. A
		// non-empty list wins, and value becomes its first element.
		valid = true;
		if (getRegistry().contains(path + "-expiration")) {
			expiration = getRegistry().getLong(path + "-expiration");
		} else {
			expiration = -1;
		}

		//Determine what type this value is (list or string)
		List<String> lval = getRegistry().getStringList(path);
		if (lval == null) {
			lval = new LinkedList<String>();
		}

		listValue = lval;

		//Data is set to the first entry in the list
		if (lval.size() > 0) {
			value = lval.get(0);
		} else {
			value = getRegistry().getString(path);
		}

		//If there is no value set at all,
		//set this property as no longer valid
		valid = listValue.size() > 0 || value != null;
		return this;
	}

	public SProperty increment() {
		return this.increase(1);
	}

	public SProperty increase(int value) {
		return this.increase((double) value);
	}

	/**
	 * A non-numeric value is left unchanged; an empty string counts as 0, so increase(1) stores
	 * "1.0".
	 */
	public SProperty increase(double value) {
		if (this.asDouble() != null) {
			return this.set(this.asDouble() + value);
		}
		return this;
	}

	public SProperty decrement() {
		return this.decrease(1);
	}

	public SProperty decrease(int value) {
		return this.decrease((double) value);
	}

	public SProperty decrease(double value) {
		if (this.asDouble() != null) {
			return this.set(this.asDouble() - value);
		}
		return this;
	}

	/* TYPE PROVIDERS */
	public String asString() {
		return this.value;
	}

	public Integer asInteger() {
		if (this.isEmpty()) {
			return 0;
		} else {
			try {
				// Truncates toward zero: "2.9" gives 2, "-2.9" gives -2; unparseable text gives
				// null.
				return new BigDecimal(this.value).intValue();
			} catch (Exception ex) {
				return null;
			}
		}
	}

	public Double asDouble() {
		if (this.isEmpty()) {
			return 0.0;
		} else {
			try {
				return new BigDecimal(this.value).doubleValue();
			} catch (Exception ex) {
				return null;
			}
		}
	}

	public boolean asBoolean() {
		// True for "true" in any case or any positive number; "yes" and "0" give false.
		return "true".equalsIgnoreCase(this.value) ||
				(this.asDouble() != null
						&& this.asDouble() > 0.0);
	}

	private ConfigRegistry getRegistry() {
		return SpinachCore.core.getRegistry();
	}

}
