/*
 * Orders table rows, each a String array, by one chosen column, and negates the result when
 * ascending is false. Column 3 is compared as numbers and every other column as text ignoring
 * case.
 */
package lanneVex;

import java.util.Comparator;

class ColumnComparator implements Comparator {
    ColumnComparator( int  columnToSort , boolean ascending) {
        this.columnToSort = columnToSort;
        this.ascending = ascending;
    }

    public int compare(Object one, Object two) {
       String[] str1 = (String[])one; String[] str2 = (String[])two;
       if(columnToSort!=3 )
            {
                // Text order ignores case, so "apple" and "Apple" compare as equal.
                int result = str1[columnToSort].compareToIgnoreCase(str2[columnToSort]);
                return(ascending ? result : -result);
            }

            else {

                // column 3 holds numbers; empty cells count as 0
                double result2=0;
                double result1=0;

                if(!str1[columnToSort].equals("")) {
                    // A non-empty cell that is not a number makes parseDouble throw
                    // NumberFormatException.
                    result1= Double.parseDouble(str1[columnToSort]);
                }

                if(!str2[columnToSort].equals("")) {
                    result2= Double.parseDouble(str2[columnToSort]);
                }


                int result=0;

                // For example, "2.5" against an empty cell compares 2.5 with 0 and gives 1, which
                // becomes -1 when descending.
                if(result1<result2){
                    result = -1;
                }

                else if (result1>result2){
                    result=1;
                }

                else {
                    return(0);
                }

                return(ascending ? result : -result);
            }

    }

    int columnToSort;
    boolean ascending;
}
