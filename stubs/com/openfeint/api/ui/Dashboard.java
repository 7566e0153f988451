// Stand-in for the OpenFeint dashboard (an outside sign-in service, not rebuilt): shows nothing.
package com.openfeint.api.ui;

public class Dashboard
{
	public static void open()
	{
	}
}
