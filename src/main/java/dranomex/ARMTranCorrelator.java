package dranomex;

import java.io.Serializable;

/** 
 * An <code>ARMTranCorrelator</code> object provides a way for ARM to return to the application a correlator that is associated with the transaction
 * instance that created it.This class provides only get and set methods on a byte array that the application may not know how to interpret.
 *
 * The code example below displays the recommended usage of ARMTranCorrelator.
 * <code><pre>
 *		ARMTranCorrelator cor = null;
 *
 *      	cor = new ARMTranCorrelator();
 *      	tran_inst.startTranWithCorrelator();
 *      	cor = tran_inst.getCorrelator();
 *      	
 *      	try
 *        		{
 *          		//call server
 *      	 	tran_inst.updateTranInstance();
 *          		tran_inst.stopTranInstance(ARM_GOOD);
 *        		}
 *    	catch (ARMException e)
 *        		{
 *          		tran_inst.stopTranInstance(ARM_FAILED);
 *        		}
 * </code></pre>
 */
public class ARMTranCorrelator implements Serializable
{
	/**
	 * corr is the caller's array itself, not a copy, so a change made through either reference is
	 * seen by both.
	 */
	private byte corr[];

	/**
	 * Creates <code>ARMTranCorrelator</code> object.
	 */
	public ARMTranCorrelator()
	{
		// Stays null until data is set; the start methods that take a parent pass this array to
		// native code as it is.
		corr = null;
	}

	/**
	 * Creates <code>ARMTranCorrelator</code> object with byte array.
	 * @param data The correlator data
	 */
	public ARMTranCorrelator(byte[] data)
	{
		// Keeps the given array reference and does not copy it.
		this.corr = data;
	}

	/** Returns correlation data.
	 * @return an opaque correlation data
	 */
	public byte[] getCorrelationData()
	{
		return corr;
	}

	/** 
	 * Sets the correlation data.
	 * @param data The correlator data
	 */
	public void setCorrelationData(byte[] data)
	{
		this.corr = data;
	}
}
