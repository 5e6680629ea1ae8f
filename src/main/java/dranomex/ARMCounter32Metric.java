package dranomex;

/**
 *<code>ARMCounter32Metric</code> class Encapsulates and supports a counter data metric with 32 bit integer data type and without divisor value. Applications using this class 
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


public class ARMCounter32Metric implements ARMIntMetric 
{
   
    //Local variables
    private int data;

    /**
     * Create <code>ARMCounter32Metric</code> object with no data.
     */
    public ARMCounter32Metric()
    {
        data = 0;
    }
    
    /**
     * Create <code>ARMCounter32Metric</code> object with initialized data.
     * @param intData data
     */
    public ARMCounter32Metric(int intData)
    {
        super();
        data = intData;
    }

    /**
     * Set metric data.
     * @param intData value of data.
     */
    public void setData(int intData)
    {
        data = intData;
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
     * Get metric type mapped to belong to the ARM defined type id (1)
     */
    public int getType()
    {
        return(ARMConstants.ARM_Counter32);
    } 

}  //  End of class definition
