/*
 * Holds a raw byte array alongside an IAuthenticate reference, with no behavior.
 */
package com.evvevia.login;

public class AnalysisData{
	public byte[] data;
	public IAuthenticate iau;
}
