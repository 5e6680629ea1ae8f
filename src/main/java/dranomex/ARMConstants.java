package dranomex;

/**
 *<code>ARMConstants</code> class defines constant variables for ARM.
 */
public final class ARMConstants
{
   /** Type of a data or metric field. */

    public static final int ARM_Counter32     = 1;
    public static final int ARM_Counter64     = 2;
    public static final int ARM_CntrDivr32    = 3;
    public static final int ARM_Gauge32       = 4;
    public static final int ARM_Gauge64       = 5;
    public static final int ARM_GaugeDivr32   = 6;
    public static final int ARM_NumericID32   = 7;
    public static final int ARM_NumericID64   = 8;
    public static final int ARM_String8       = 9;
    public static final int ARM_String32      = 10;


    /**
     * Numeric metrics use positions METRIC_BEGIN..METRIC_END (1..6). METRIC_STRING (7) is both the
     * slot count and the position of the single String32 metric.
     */
    public static final int METRIC_BEGIN      = 1;
    public static final int METRIC_END        = 6;
    /**
     * Position p is stored at vector index p-1, so position 7 is index 6, which equals METRIC_END;
     * the string-metric code relies on this.
     */
    public static final int METRIC_STRING     = 7;

    /** Return values of ARM. The values are defined as int.*/

    //0:success, <0:failure
    public final static int ARM_NOERR		= 0;
    /**
     * Zero means success and negative values mean failure.
     */
    public final static int ARM_INVID		= -1;
    public final static int ARM_APPNAMETOOLONG	= -5;
    public final static int ARM_USERNAMETOOLONG	= -6;
    public final static int ARM_NOMEMAVAIL	= -7;

    /** Status of transaction instances. The values are defined as int.*/
	
    //ARM defined status values
    public final static int ARM_GOOD     = 0;    // The instance was completed successfully.
    public final static int ARM_ABORT    = 1;    // The instance was aborted.
    public final static int ARM_FAILED   = 2;    // The instance failed.

    /** Default version number of ARM. */
    //Default version number.
    public final static int ARM_Format1 = 1;
    public final static int ARM_Format2 = 2;
    public final static int ARM_Format101 = 101;
	
}
