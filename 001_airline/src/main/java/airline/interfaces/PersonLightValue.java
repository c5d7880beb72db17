package airline.interfaces;

import java.io.Serializable;

/**
 * Serializable transfer object for a person; each field records whether it was set, and pk follows
 * personId.
 */
public class PersonLightValue implements Serializable {

   private Integer personId;
   
   private boolean personIdHasBeenSet = false;

   private String firstName;
   
   private boolean firstNameHasBeenSet = false;

   private String lastName;
   
   private boolean lastNameHasBeenSet = false;

   private Integer pk;




   public PersonLightValue() {
   }

   public PersonLightValue(
      Integer personId,
      String firstName,
      String lastName)
   {

      this.personId = personId;
      personIdHasBeenSet = true;
            this.firstName = firstName;
      firstNameHasBeenSet = true;
            this.lastName = lastName;
      lastNameHasBeenSet = true;
      // pk always mirrors personId, through both constructors and both setters.
      pk = getPersonId();

   }


   public PersonLightValue(PersonLightValue otherValue) {

      this.personId = otherValue.personId;
      personIdHasBeenSet = true;
      this.firstName = otherValue.firstName;
      firstNameHasBeenSet = true;
      this.lastName = otherValue.lastName;
      lastNameHasBeenSet = true;
      pk = getPersonId();

   }



   /*
    * Get the primary key
    */
   public Integer getPrimaryKey() {
       return pk;
   }

   /*
    * Set the pk and all other fields that make up the pk.
    */
   public void setPrimaryKey(Integer pk) { 
      this.pk = pk;
      setPersonId(pk);
}
   
   
   /*
    * Get the personId attribute of the PersonLightValue                            
    * 
    * @return Integer
    */
   public Integer getPersonId() {
      return personId;
   }
   
   
   /*
    * Set the personId attribute of the PersonLightValue object
    * 
    * @param new personId
    */
   public void setPersonId(Integer personId) {
      this.personId = personId;
      personIdHasBeenSet = true;
      pk = personId;
      
   }
   
   
   /*
    * Getter to determine if personId has been set
    * 
    * @return boolean true = personId has been set
    */
   public boolean personIdHasBeenSet() {
      return personIdHasBeenSet;
   }
   
   
   /*
    * Get the firstName attribute of the PersonLightValue                            
    * 
    * @return String
    */
   public String getFirstName() {
      return firstName;
   }
   
   
   /*
    * Set the firstName attribute of the PersonLightValue object
    * 
    * @param new firstName
    */
   public void setFirstName(String firstName) {
      this.firstName = firstName;
      firstNameHasBeenSet = true;
      
   }
   
   
   /*
    * Getter to determine if firstName has been set
    * 
    * @return boolean true = firstName has been set
    */
   public boolean firstNameHasBeenSet() {
      return firstNameHasBeenSet;
   }
   
   
   /*
    * Get the lastName attribute of the PersonLightValue                            
    * 
    * @return String
    */
   public String getLastName() {
      return lastName;
   }
   
   
   /*
    * Set the lastName attribute of the PersonLightValue object
    * 
    * @param new lastName
    */
   public void setLastName(String lastName) {
      this.lastName = lastName;
      lastNameHasBeenSet = true;
      
   }
   
   
   /*
    * Getter to determine if lastName has been set
    * 
    * @return boolean true = lastName has been set
    */
   public boolean lastNameHasBeenSet() {
      return lastNameHasBeenSet;
   }

   /*
    * Return a textual description (dump) of the PersonLightValue                            
    */
   public String toString() {
         StringBuffer out = new StringBuffer("{");
         out.append("personId" + "=" + getPersonId() + " ");
         out.append("firstName" + "=" + getFirstName() + " ");
         out.append("lastName" + "=" + getLastName());
         out.append('}');
         return out.toString();
    }
    
   protected boolean hasIdentity() {
      return personIdHasBeenSet;
   }
   
   /**
    * Equality needs personId to be set on both sides, equal personIds (with null matching null),
    * and equal names.
    */
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      }

      // An object with no identity equals only itself, even when compared with a copy that has the
      // same fields.
      if (!hasIdentity()) {
         return false;
      }

      if (!(o instanceof PersonLightValue)) {
         return false;
      }

      PersonLightValue cmp = (PersonLightValue) o;

      if (!cmp.hasIdentity()) {
         return false;
      }
      boolean eq = true;

      eq = eq && ((this.personId == null) ? (eq && (cmp.personId == null)) : this.personId.equals(cmp.personId));

      if (eq) {
         return isIdentical(cmp);
      }

      return false;
   }

   /**
    * Identical check based on no PK 
    * 
    *
    */
   public boolean isIdentical(Object o) {

      if (!(o instanceof PersonLightValue)) {
         return false;
      }

      PersonLightValue cmp = (PersonLightValue) o;

      boolean isEqual = true;

      isEqual = isEqual && ((this.firstName == null) ? (isEqual && (cmp.firstName == null)) : this.firstName.equals(cmp.firstName));
      isEqual = isEqual && ((this.lastName == null) ? (isEqual && (cmp.lastName == null)) : this.lastName.equals(cmp.lastName));

      return isEqual;
   }

   /**
    * The hash covers the id and both names, in line with equals, and a null field adds 0.
    */
   public int hashCode() {
      int result;

      result = 17;
      result = result * 37 + ((this.personId != null) ? this.personId.hashCode() : 0);
      result = result * 37 + ((this.firstName != null) ? this.firstName.hashCode() : 0);
      result = result * 37 + ((this.lastName != null) ? this.lastName.hashCode() : 0);

      return result;
   }

}
