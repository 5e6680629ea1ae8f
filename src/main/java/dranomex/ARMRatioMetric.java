package dranomex;

/**
 * <code>ARMRatioMetric</code> interface is used to implement counters and gauges with divisors (denominators).
 * See <code>ARMTransaction</code> for important information on how to use this interface
 * See <code>ARMCntrDivr32Metric</code>, which implements this interface.
 * <p>
 * The following contains a code example for using this interface and implementing a counter that is created and for which
 * the <code>datum</code>, <code>denom</code> values are passed as the <code>numerator</code> and <code>divisor(denominator)</code> respectively.
 *
 * <pre>
 *      ARMCntrDivr32Metric cd_met = new ARMCntrDivr32Metric();
 *      cd_met.setData(datum,denom);
 * </pre>
 */

public interface ARMRatioMetric extends ARMMetric
{

	/**
	 * Sets the data and divisor for this metric. The data and divisor values are set together.
	 * @param data The quantity
	 * @param divisor The denominator which the data is divided by
	 */
	public void setData(int data,int divisor);

	/**
	 * Gets the data value.
	 * @return data value as an int
	 */
	public int getData();

	/**
	 * Gets the divisor (denominator) value.
	 * @return divisor value as an int
	 */
	public int getDivisor();
}
