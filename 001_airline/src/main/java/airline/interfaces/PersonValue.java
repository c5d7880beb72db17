/*
 * Holds a person's id and names plus a list of reservation value objects, and records how that
 * list changes so the changes can be replayed later. addReservation, removeReservation and
 * updateReservation edit the main list and move each reservation between four tracking lists
 * (added, once added, removed, updated); setReservations and clearReservations edit only the main
 * list. The primary key pk mirrors personId, since setPersonId and setPrimaryKey each write both.
 * equals needs personIdHasBeenSet on both sides, then compares id, names and the reservation
 * arrays in order.
 */
package airline.interfaces;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public class PersonValue extends airline.interfaces.PersonLightValue implements Serializable
{
	private Integer personId;
	private boolean personIdHasBeenSet = false;
	private String firstName;
	private boolean firstNameHasBeenSet = false;
	private String lastName;
	private boolean lastNameHasBeenSet = false;
	/**
	 * Ordered list of the current reservations; getReservations copies it into a new array on each
	 * call.
	 */
	private Collection Reservations = new ArrayList();
	private Integer pk;

	// For the purpose of tracking updates to the collection of Reservations
	protected Collection addedReservations = new ArrayList();
	/**
	 * Keeps every reservation added through addReservation, so a re-add after a removal can tell
	 * entries added here from ones that were already present.
	 */
	protected Collection onceAddedReservations = new ArrayList();
	protected Collection removedReservations = new ArrayList();
	protected Collection updatedReservations = new ArrayList();

	/**
	 * Leaves all HasBeenSet flags false, so equals returns false against any other object until
	 * setPersonId or setPrimaryKey runs.
	 */
	public PersonValue()
	{
	}

	public PersonValue(Integer personId, String firstName, String lastName)
	{
		this.personId = personId;
		this.personIdHasBeenSet = true;
		this.firstName = firstName;
		this.firstNameHasBeenSet = true;
		this.lastName = lastName;
		this.lastNameHasBeenSet = true;
		this.pk = getPersonId();
	}

	/**
	 * Copies the fields but assigns the other object's reservation list itself, so an add to one
	 * main list shows in the other; the tracking lists start empty.
	 */
	public PersonValue(PersonValue otherValue)
	{
		this.personId = otherValue.personId;
		this.personIdHasBeenSet = true;
		this.firstName = otherValue.firstName;
		this.firstNameHasBeenSet = true;
		this.lastName = otherValue.lastName;
		this.lastNameHasBeenSet = true;
		this.Reservations = otherValue.Reservations;
		this.pk = getPersonId();
	}

	// Implementation of Value Object pattern

	public Integer getPrimaryKey()
	{
		return pk;
	}

	/**
	 * Routes through setPersonId so personId, its flag and pk stay equal.
	 */
	public void setPrimaryKey(Integer pk)
	{
		this.pk = pk;
		this.setPersonId(pk);
	}

	public Integer getPersonId()
	{
		return this.personId;
	}

	public void setPersonId(Integer personId)
	{
		this.personId = personId;
		this.personIdHasBeenSet = true;
		this.pk = personId;
	}

	public boolean personIdHasBeenSet()
	{
		return personIdHasBeenSet;
	}

	public String getFirstName()
	{
		return this.firstName;
	}

	public void setFirstName(String firstName)
	{
		this.firstName = firstName;
		this.firstNameHasBeenSet = true;
	}

	public boolean firstNameHasBeenSet()
	{
		return firstNameHasBeenSet;
	}

	public String getLastName()
	{
		return this.lastName;
	}

	public void setLastName(String lastName)
	{
		this.lastName = lastName;
		this.lastNameHasBeenSet = true;
	}

	public boolean lastNameHasBeenSet()
	{
		return lastNameHasBeenSet;
	}

	public Collection getAddedReservations()
	{
		return addedReservations;
	}

	public Collection getOnceAddedReservations()
	{
		return onceAddedReservations;
	}

	public Collection getRemovedReservations()
	{
		return removedReservations;
	}

	public Collection getUpdatedReservations()
	{
		return updatedReservations;
	}

	/**
	 * These setters clear and refill the existing lists, so a collection returned earlier by a
	 * getter sees the new content.
	 */
	public void setAddedReservations(Collection collection)
	{
		addedReservations.clear();
		addedReservations.addAll(collection);
	}

	public void setOnceAddedReservations(Collection collection)
	{
		onceAddedReservations.clear();
		onceAddedReservations.addAll(collection);
	}

	public void setRemovedReservations(Collection collection)
	{
		removedReservations.clear();
		removedReservations.addAll(collection);
	}

	public void setUpdatedReservations(Collection collection)
	{
		updatedReservations.clear();
		updatedReservations.addAll(collection);
	}

	public ReservationLightValue[] getReservations()
	{
		return (ReservationLightValue[]) Reservations.toArray(new ReservationLightValue[Reservations.size()]);
	}

	/**
	 * Replaces the main list only and leaves every tracking list as it was. A null array throws
	 * NullPointerException on values.length.
	 */
	public void setReservations(ReservationLightValue[] values)
	{
		Reservations.clear();
		for(int i = 0; i < values.length; ++i)
		{
			Reservations.add(values[i]);
		}
	}

	public void clearReservations()
	{
		Reservations.clear();
	}

	/**
	 * A value found in removed is being restored: if it was once added it goes back to added,
	 * otherwise it was present before and is recorded as updated. Any other value is new and goes
	 * into once added and added. Example: a loaded reservation R is removed, so R goes to removed;
	 * adding R again takes it out of removed and puts it in updated.
	 */
	public void addReservation(ReservationLightValue value)
	{
		Reservations.add(value);
		if (removedReservations.contains(value))
		{
			removedReservations.remove(value);
			if (onceAddedReservations.contains(value))
			{
				if (!addedReservations.contains(value))
				{
					addedReservations.add(value);
				}
			}
			else if (!updatedReservations.contains(value))
			{
				updatedReservations.add(value);
			}
		}
		else
		{
			if (!onceAddedReservations.contains(value))
			{
				onceAddedReservations.add(value);
			}
			if (!addedReservations.contains(value))
			{
				addedReservations.add(value);
			}
		}
	}

	/**
	 * A value still in added was never recorded elsewhere, so dropping it from added cancels the
	 * addition; otherwise it is recorded once in removed. A pending update is discarded in both
	 * cases.
	 */
	public void removeReservation(ReservationLightValue value)
	{
		Reservations.remove(value);
		if (addedReservations.contains(value))
		{
			addedReservations.remove(value);
		}
		else if (!removedReservations.contains(value))
		{
			removedReservations.add(value);
		}
		if (updatedReservations.contains(value))
		{
			updatedReservations.remove(value);
		}
	}

	/**
	 * Leaves the main list alone; a value already marked added stays only in added, and an update
	 * cancels a pending removal.
	 */
	public void updateReservation(ReservationLightValue value)
	{
		if (!updatedReservations.contains(value) && !addedReservations.contains(value))
		{
			updatedReservations.add(value);
		}
		if (removedReservations.contains(value))
		{
			removedReservations.remove(value);
		}
	}

	/**
	 * Assigns fresh lists instead of clearing, so collections handed out earlier by the getters
	 * keep their old contents.
	 */
	public void cleanReservation()
	{
		addedReservations = new ArrayList();
		onceAddedReservations = new ArrayList();
		removedReservations = new ArrayList();
		updatedReservations = new ArrayList();
	}

	public void copyReservationsFrom(PersonValue valueObject)
	{
		// Shares the other value object's collection rather than copying it
		this.Reservations = valueObject.Reservations;
	}

	public String toString()
	{
		StringBuffer sb = new StringBuffer("{");
		sb.append("personId=" + getPersonId() + " " + "firstName=" + getFirstName() + " " + "lastName=" + getLastName());
		sb.append('}');
		return sb.toString();
	}

	// Checks for primary key's attributes to see if this object has identity
	protected boolean hasIdentity()
	{
		return personIdHasBeenSet; // boolean
	}

	/**
	 * Identity comes first: both sides need personIdHasBeenSet, then equal personId (two nulls
	 * count as equal), then isIdentical for the remaining fields.
	 */
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}

		if (!hasIdentity())
		{
			return false;
		}

		if (o instanceof PersonValue)
		{
			PersonValue that = (PersonValue) o;
			if (!that.hasIdentity())
			{
				return false;
			}

			boolean lEquals = true;
			if (this.personId == null)
			{
				lEquals = lEquals && that.personId == null;
			}
			else
			{
				lEquals = lEquals && this.personId.equals(that.personId);
			}

			return (lEquals && isIdentical(that));
		}
		return false;
	}

	public boolean isIdentical(Object o)
	{
		if (o instanceof PersonValue)
		{
			PersonValue that = (PersonValue) o;
			boolean lEquals = true;

			if( this.firstName == null )
			{
				lEquals = lEquals && ( that.firstName == null );
			}
			else
			{
				lEquals = lEquals && ( this.firstName.equals( that.firstName ) );
			}

			if( this.lastName == null )
			{
				lEquals = lEquals && ( that.lastName == null );
			}
			else
			{
				lEquals = lEquals && ( this.lastName.equals( that.lastName ) );
			}

			if ( this.getReservations() == null )
			{
				lEquals = lEquals && ( that.getReservations() == null );
			}
			else
			{
				// Arrays.equals compares element by element in order using
				// ReservationLightValue.equals, so the same reservations in a different order are
				// not equal.
				lEquals = lEquals && ( Arrays.equals( this.getReservations(), that.getReservations() ) );
			}


			return lEquals;
		}
		return false;
	}

	/**
	 * Uses the same fields as equals. Example: with every field null and no reservations, 17
	 * becomes 629, 23273, 861101, then 37 * 861101 + 1 = 31860738, because Arrays.hashCode of an
	 * empty array is 1.
	 */
	public int hashCode()
	{
		int result;
		result = 17;
		result = 37 * result + ((this.personId != null) ? this.personId.hashCode() : 0);
		result = 37 * result + ((this.firstName != null) ? this.firstName.hashCode() : 0);
		result = 37 * result + ((this.lastName != null) ? this.lastName.hashCode() : 0);
		result = 37 * result + ((this.getReservations() != null) ? Arrays.hashCode(this.getReservations()) : 0);
		return result;
	}

}
