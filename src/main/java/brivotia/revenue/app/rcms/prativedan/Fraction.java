/*
 * Keeps an integer numerator and denominator, never simplified, and adds fractions by
 * cross-multiplying, so every sum grows in size.
 */
package brivotia.revenue.app.rcms.prativedan;

public class Fraction {
    private int denominator, numerator;
    private double quotient;

    public Fraction(int n, int d) {
        numerator = n;
        denominator = d;
    }

    public Fraction add(Fraction fractionTwo) {
        int tempNum, tempDen;
        tempNum = (this.numerator * fractionTwo.denominator) + (fractionTwo.numerator * this.denominator);
        tempDen = this.denominator * fractionTwo.denominator;
        // A sum whose numerator equals its denominator becomes 1/1, so 1/2 + 1/2 gives 4/4 and
        // then 1/1. Any other sum stays unreduced: 1/2 + 1/3 is 5/6, while 1/4 + 1/4 is 8/16.
        if (tempNum == tempDen) {
            return new Fraction(1, 1);
        } else {
            return new Fraction(tempNum, tempDen);
        }
    }

    public Fraction add(Fraction a, Fraction b) {
        // Writes the sum into this object's own fields before returning a new Fraction, so the
        // receiver changes too.
        denominator = a.denominator * b.denominator;
        numerator = (a.numerator * b.denominator) + (b.numerator * a.denominator);
        return new Fraction(numerator, denominator);
    }

    public boolean checkEqualTo1(Fraction a) {
        // Compares the raw fields, so 2/4 and 1/2 differ.
        if (denominator == a.denominator && numerator == a.numerator)
            return true;
        else
            return false;
    }



    public void print() {
        System.out.println(numerator + "/" + denominator);
    }
}
