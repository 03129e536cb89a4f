/*
 * File helpers built on java.io: copying one file, deleting a file or a whole directory tree,
 * reading a file's modification date, summing the size of a file or tree, and turning byte counts
 * into short text. clearDirectory and deleteFile call each other to remove nested folders from the
 * bottom up. getFolderSize feeds formatSize, and the Context methods apply these helpers to the
 * app's cache directory. Copy and delete failures are logged under TAG rather than thrown.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CacheUtils {
    private static final String TAG = "[FileOperation]";
    
	/**
	 * Copies only when the source is an existing, readable regular file. Missing parent folders of
	 * the target are created first. An existing target is left alone when overwrite is false and
	 * deleted first when it is true.
	 */
	public static void copyFile(final File sourcefile,final File targetFile,final Boolean overwrite)
	{   
	    if(sourcefile.exists() && sourcefile.isFile() && sourcefile.canRead())
	    {
	        if( !targetFile.getParentFile().exists())  
	            targetFile.getParentFile().mkdirs();  
	        if(targetFile.exists() && !overwrite)
	            return;
	        if(targetFile.exists() && overwrite )   {   
                targetFile.delete();
            }
	        
	        InputStream inputStream = null;
	        OutputStream outputStream = null;
	        try {   
	            inputStream = new FileInputStream(sourcefile);   
	            outputStream = new FileOutputStream(targetFile);   
	            byte[] buffer = new byte[1024];   
	            int len = 0;
	            // Copies in 1 KB chunks until read returns no more bytes.
	            while ((len = inputStream.read(buffer)) > 0) {   
	            
	                outputStream.write(buffer, 0, len);
	            }   
	            inputStream.close();   
	            outputStream.close();   
	        } catch (final Exception e) {   
	            // The failure is only logged, and the method returns normally.
	            Log.e(TAG,"" + sourcefile.getName() + ""+ e.getMessage());
	        } finally {
	            try {
	                // Closing again here also covers the exception path; closing an already-closed
	                // file stream has no effect.
	                if (inputStream != null) inputStream.close();
	                if (outputStream != null) outputStream.close();
	            } catch (final Exception e) {
	                Log.e(TAG,"" + sourcefile.getName() + ""+ e.getMessage());
	            }
	        }   
	       
	    }
	}
	public static void deleteFile(final String filePath)
	{
	    try {
            // The path is emptied first because File.delete removes only empty directories; for a
            // plain file, clearDirectory does nothing.
            CacheUtils.clearDirectory(filePath);
            final File file = new File(filePath);
            file.delete();
        }
        catch (final Exception e) {
            Log.e(TAG,"" + filePath + ""+ e.getMessage());
        }
	}
	/**
	 * Deletes everything inside targetpath but keeps targetpath itself. A separator is added to
	 * child paths only when targetpath does not already end with one.
	 */
	public static void clearDirectory(final String targetpath)
	{   
	    final File dir	= new File(targetpath);
	    if(dir.exists() && dir.isDirectory())
	    {   
			final String[] filelist	= dir.list();
			for (int i = 0; i < filelist.length; i++) {   
			    final File file = (targetpath.endsWith(File.separator)) ? new File(targetpath+filelist[i])   
					: new File(targetpath+File.separator+filelist[i]);
				if(file.isFile())
				{
				    file.delete();
				}
				if(file.isDirectory())
				{   
					// A subfolder is emptied and then removed through deleteFile, which clears it
					// again before deleting it.
					clearDirectory(targetpath + "/" + filelist[i]);   
					deleteFile(targetpath + "/" + filelist[i]);   
				}   
			}	
		}   
	     
	}

	public static String getFileDate(String targetFilePath){
		File file = new File(targetFilePath);  
        if (!file.exists()) {  
            return null;
        } else {  
        	long lastModified = 0;  
            lastModified = file.lastModified();  
            // The last-modified time is formatted as a calendar day in the default time zone; a
            // missing file gives null.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            String dateString = formatter.format(new Date(lastModified));
            Log.i(TAG,targetFilePath + "" + dateString);  
            return dateString;  
        }  
	}
	/**
	 * A plain file returns its own length, and a directory returns the recursive sum of its files.
	 * An error while listing is printed, and the sum gathered so far is returned.
	 */
	public static long getFolderSize(File file)throws Exception{   
    	long size = 0;   
    	if (file.isFile())
    		return file.length();
    	try {   
    		File[] fileList = file.listFiles();   
    		for (int i = 0; i < fileList.length; i++)   
    		{   
    			// 如果是子目录则递归累加
    			if (fileList[i].isDirectory())   
    			{    
    				size = size + getFolderSize(fileList[i]);   
    			} 
    			else {    
    				size = size + fileList[i].length();   
    			}   
    		}   
    	} 
    	catch (final Exception e) {   
    		e.printStackTrace();   
    	}   
    	return size;   
    }   
	/**
	 * Divides by 1024 at each step and uses the first unit whose value is below 1, rounded half-up
	 * to two decimals. Only the byte case adds a unit: 500 gives "500.0Byte", while 1536 gives
	 * kiloByte 1.5 and returns "1.50".
	 */
	public static String formatSize(double size){
		double kiloByte = size/1024;   
		String result	= "";
		if(kiloByte<1){   
		    result = size + "Byte";   
		}
		else{   
			double megaByte = kiloByte/1024;   
		    if(megaByte<1){   
		        // Going through Double.toString makes BigDecimal round the printed decimal value
		        // rather than the exact binary double.
		        BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));   
		        result = result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "";   
		    }   
		    else{   
		        double gigaByte = megaByte/1024;   
		        if(gigaByte<1){   
		            BigDecimal result2  = new BigDecimal(Double.toString(megaByte));   
		            result = result2.setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString() + "";   
		        }
		        else{   
		            double teraBytes = gigaByte/1024;   
		            if(teraBytes<1){   
		                BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));   
		                result = result3.setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString() + "";   
		            }   
		            else{   
		                BigDecimal result4 = new BigDecimal(teraBytes);   
		                result = result4.setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString() + "";   
		            }   
		        }   
		    }   
		}
		return result;
	}
	public static String getFormattedFolderSize(File file)throws Exception
	{
		return formatSize(getFolderSize(file));
	}
	public static String getFormattedSize(String targetFilePath) throws Exception
	{
		String retString			= "";
		final File targetobj        = new File(targetFilePath);
		// A missing path gives an empty string instead of a size.
		if( !targetobj.exists()){
			return retString;
        }
		final long datasize			= getFolderSize(targetobj);
		retString	= formatSize(datasize);
		return retString;
	}
	public static String getCacheSize(Context context) throws Exception
	{
		return getFormattedSize(context.getCacheDir().getPath());
	}
	public static void clearCache(Context context)
	{
		// Removes the cache contents but keeps the cache directory itself.
		clearDirectory(context.getCacheDir().getPath());
	}
}
