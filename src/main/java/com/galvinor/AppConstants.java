/*
 * Declares an empty public class with no fields or methods.
 */
package com.galvinor;

public class AppConstants 
{
	
}
