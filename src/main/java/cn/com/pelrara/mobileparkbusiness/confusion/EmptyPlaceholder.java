/*
 * Declares an empty package-private class with no fields or methods.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

class EmptyPlaceholder
{
}
