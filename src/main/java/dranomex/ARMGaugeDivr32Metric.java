package dranomex;

/**
 *<code>ARMGaugeDivr32Metric</code> class Encapsulates and supports a ARMGaugeDivr32 data metric with 32 bit integer data type and a divisor value. Applications using this class 
 *should include:
 *<code>
 *<ul>
 *<pre>
 *       import java.io.*;
 *       import java.lang.String;
 *       import java.util.*;
 *       import dranomex.*;
 *</ul>
 *</pre>
 *</code>
 */


public class ARMGaugeDivr32Metric implements ARMRatioMetric 
{
   
    //Local variables
    private int data;
    /**
     * data and divisor are stored as given; nothing here divides, so a zero divisor is accepted.
     */
    private int divisor;

    /**
     * Create <code>ARMGaugeDivr32Metric</code> object with no data and divisor.
     */
    public ARMGaugeDivr32Metric()
    {
        // divisor is not assigned here and keeps the int default of 0.
        data = 0;
    }
    
    /**
     * Create <code>ARMGaugeDivr32Metric</code> object with initialized data and divisor.
     * @param intData data
     * @param div divisor
     */
    public ARMGaugeDivr32Metric(int intData,int div)
    {
        super();
        // Goes through setData, so data and divisor are always set together.
        setData(intData,div);
    }

    /**
     * Set metric data.
     * @param intData value of data.
     * @param div value of divisor.
     */
    public void setData(int intData,int div)
    {
        data = intData;
        divisor = div;
    }
    
    /**
     * Get data.
     * @return the data value.
     */
    public int getData()
    {
        return data;
    }

    /**
     * Get divisor.
     * @return the divisor value.
     */
    public int getDivisor()
    {
        return divisor;
    }

    /**
     * Get metric type mapped to belong to the ARM defined type id (6)
     */
    public int getType()
    {
        // Returns 6; this must match the description type at the target position, or setMetricData
        // rejects the metric.
        return(ARMConstants.ARM_GaugeDivr32);
    }	

}  //  End of class definition
