package com.telderix.core.properties;

/**
 * Implemented by holders of path-keyed properties; each method addresses one entry by its path
 * string.
 */
public interface Propable {

	/**
	 * Sets property
	 * @param property property path
	 * @param value new property value
	 * @return SProperty pointing to this property
	 */
	public SProperty setProperty(String property, String value);
	
	/**
	 * Looks up property
	 * @param property property path
	 * @return SProperty matching path
	 */
	public SProperty getProperty(String property);
	
	/**
	 * Finds out if player data has some property
	 * @param property property key
	 * @return true if there is data field associated with key provided
	 */
	public boolean hasProperty(String property);
	
}
