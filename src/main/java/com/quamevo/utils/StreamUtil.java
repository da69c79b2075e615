package com.quamevo.utils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A collection of commonly used stream utilities. 
 * 
 */
public final class StreamUtil  {
    

  
	

    /**
     * Loads the resource stream and writes it to a File.
     *
     * @param in the resource stream
     * @param f the file to write to
     * @return the written file
     * @throws IOException if there was a problem loading the resource.
     */
    public static File asFile( InputStream  in,File f)
            throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // The whole input is read into memory and its stream closed before the target file is
        // opened, so a failed read leaves f untouched.
        copy(in, bos, true);
        // create output stream for the target file
       
         BufferedOutputStream outStream = new BufferedOutputStream(new FileOutputStream(f));
         outStream.write(bos.toByteArray());
         outStream.flush();
         outStream.close();
        
        return f;
    }

    /**
     * Loads the resource stream and converts to a <code>String</code>.
     *
     * @param resource The resource stream.
     * @return the file contents as a string
     * @throws IOException if there was a problem loading the resource.
     */
    public static String asString( InputStream resource )
            throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        copy(resource, bos, true);
        // Decodes with the platform default charset, so the result can differ between devices.
        return bos.toString();
    }
    
    public static String asString(InputStream resource,String default_encoding)
    	throws IOException {
    	ByteArrayOutputStream bos = new ByteArrayOutputStream();
    	copy(resource, bos, true);
    	// An unknown encoding name raises UnsupportedEncodingException, which is an IOException.
    	return bos.toString(default_encoding);
    }
    
    
    /**
     * Copies all bytes from the input stream to the output stream.
     * The input stream is closed once the copy is done.
     *
     * @param in The input stream.
     * @param out The output stream.
     * @param closeStreams Close the output stream once copied, otherwise flush it.
     * @return The count.
     * @throws IOException If an exception occurs reading or writing.
     */
    public static long copy( InputStream in, OutputStream out,
                                    boolean closeStreams )
            throws IOException {

        return copy(in, out, closeStreams, new byte[ 8192 ]);

    }

    /**
     * Copies all bytes from the input stream to the output stream.
     * The input stream is closed once the copy is done.
     *
     * @param in The input stream.
     * @param out The output stream.
     * @param closeStreams Close the output stream once copied, otherwise flush it.
     * @param buffer The buffer to use for copying.
     * @return The number of bytes copied.
     * @throws java.io.IOException If an exception occurs during copy.
     */
    public static long copy( InputStream in, OutputStream out,
                                    boolean closeStreams,
                                    byte buffer[] )
            throws IOException {
        long bytesCopied = 0;
        try {
            while (true) {
                int sz = in.read(buffer);
                if (sz == -1) break;

                if (sz > 0) {
                    bytesCopied += sz;
                    // A null out is allowed. Bytes are still read and counted, then discarded.
                    if (out != null) out.write(buffer,0,sz);
                }
            }

            if (out != null) {
                if (closeStreams) {
                    out.close();
                }
                else {
                    out.flush();
                }
                // Cleared so the finally block does not close out a second time. The finally block
                // only acts when the copy failed part way.
                out = null;
            }
            // The same applies to in: after a normal finish the finally block has nothing left to
            // close.
            in.close(); in = null;
        }
        finally {
            // On failure, errors from closing are swallowed so that the original exception is the
            // one that propagates.
            if (in != null) { try { in.close(); } catch (Throwable ignore) {} }
            // With closeStreams false, out is left open even on failure, and the caller still owns
            // it.
            if (closeStreams && (out != null)) {
                try { out.close(); } catch (Throwable ignore) {}
            }
        }

        return bytesCopied;

    }
        
    /**
     * Copy the contents of the input stream to the output stream.
     * 
     * @param in the input stream where the data come from
     * @param out the output stream where the data go to
     * @throws IOException if an I/O error occurs
     */
    public static void copy( InputStream in,OutputStream out )
       throws IOException
    {
        // Unlike the other overloads, this one neither closes nor flushes either stream, and out
        // must not be null.
        final byte[] buf = new byte[ 4096 ];
        int c;
        while( (c = in.read( buf )) != -1 )
        {
            out.write( buf, 0, c );
        }
    }
    
   
    
}
