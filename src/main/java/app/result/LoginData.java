/*
 * Carries three strings given to the constructor; the fields are public and non-final, so code can
 * also read or reassign them directly.
 */
package app.result;

public class LoginData {
  public String first;

  public String second;

  public String third;

  public LoginData(String first, String second, String third) {
    this.first = first;
    this.second = second;
    this.third = third;
  }

  public String getThird() {
    return this.third;
  }

  public String getSecond() {
    return this.second;
  }

  public String getFirst() {
    return this.first;
  }
}
