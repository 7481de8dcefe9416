/*
 * Picks one entry at random from a list; an empty list makes nextInt throw.
 */
package com.telderix.core.util;

import java.util.List;
import java.util.Random;

public class GeneralUtil {
	
	public static String chooseRandomMessage(List<String> list) {
		return list.get(new Random().nextInt(list.size()));
	}

}
