package dranomex;

/**
 * <code>ARMException</code> is the general <code>Exception</code> thrown by the <code>ARMTransactionInstance</code> class.
 * Applications using this class should include:
 * <ul>
 * <pre>
 *       import java.io.*;
 *       import java.lang.String;
 *       import java.util.*;
 *       import dranomex.*;
 * </pre>
 * </ul>
 */

public class ARMException extends Exception
{
    /**
     * Construct an ARMException with the specified detail message.
     * @param message The detail message.
     */

    public ARMException(String message)
    {
        // ARMTranDescription and ARMTranMetricsData also throw this, wrapping index and type
        // errors in it.
        super(message);
    }

    /**
     * Returns the message associated with this <code>Exception</code>.
     * @return The detail message.
     */

    public String getMessage()
    {
        // Only delegates, so the message is exactly what the constructor received, possibly null.
        return super.getMessage();
    }

} // End of class definition
