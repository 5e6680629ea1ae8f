package dranomex;

/**
 * <code>ARMString8Metric</code> class contains a string metric of type '<code>ARM_String8</code>'.
 * <p>
 * The following code example illustrates the process of instantiating an ARMString8Metric to contain
 * username information and initializing the metric using a String value obtained by using <code>ATMI</code>:
 *<pre>
 *  info = tpgetinfo(NULL);
 *  char * username = info.usrname;
 *  ARMString8Metric usernameMetric = new ARMString8Metric(username);
 *</pre>
 */

public class ARMString8Metric implements ARMStringMetric
{
	// Local variables.
	private String strData;

	/**
	 * Creates a ARMString8Metric with the value specified.
	 * @param data A String containing the value of the metric.
	 */
	public ARMString8Metric(String data)
	{
		this.strData = data;
	}

	/**
	 * Creates an empty ARMString8Metric.
	 */
	public ARMString8Metric()
	{
		// With no data, getData returns null.
		this.strData = null;
	}

	/**
	 * Sets the String value of the metric.
	 * @param data A String object containing the value of this metric.
	 */
	public void setData(String data)
	{
		this.strData = data;
	}

	/**
	 * Gets the String value of the metric.<p>
	 * Note: Strings longer than 8 characters are cut to their first 7 characters.
	 * @return metricData The data in String class.
	 */
	public String getData()
	{
		// The stored value is kept whole and is shortened only on read. "Cash Withdrawal" (15
		// characters) comes back as "Cash Wi", while an 8-character value comes back whole.
		if ((null != strData) && (strData.length() > 8))
			return strData.substring(0,7);
		return strData;
	}

	/**
	 * Gets ARM defined type id for this metric.
	 * @return The data of <code>ARM_String8</code> in int type.
	 */
	public int getType()
	{
		return(ARMConstants.ARM_String8);
	}

	
}
