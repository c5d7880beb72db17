/*
 * Serializable value object carrying a reservation's id, registration time and comment, each with
 * a flag recording whether it has been set. The id is mirrored in a ReservationPK held in pk:
 * setReservationId updates that key in place, while setPrimaryKey swaps in a new key and writes
 * its id back. equals needs the id flag on both sides and then compares id, time and comment;
 * hashCode uses the same three fields.
 */
package airline.interfaces;

import java.io.Serializable;
import java.sql.Timestamp;

public class ReservationLightValue implements Serializable
{
	private Integer reservationId;
	private boolean reservationIdHasBeenSet = false;
	private Timestamp registrationUtc;
	private boolean registrationUtcHasBeenSet = false;
	private String comment;
	private boolean commentHasBeenSet = false;
	private ReservationPK pk;

	/**
	 * Creates an empty key so that setReservationId can update pk without a null check.
	 */
	public ReservationLightValue()
	{
		this.pk = new ReservationPK();
	}

	public ReservationLightValue(Integer reservationId, Timestamp registrationUtc, String comment)
	{
		this.reservationId = reservationId;
		this.reservationIdHasBeenSet = true;
		this.registrationUtc = registrationUtc;
		this.registrationUtcHasBeenSet = true;
		this.comment = comment;
		this.commentHasBeenSet = true;
		this.pk = new ReservationPK(getReservationId());
	}

	/**
	 * Builds a new ReservationPK instead of sharing the other object's key, so later id changes on
	 * one object leave the other's key unchanged.
	 */
	public ReservationLightValue(ReservationLightValue otherValue)
	{
		this.reservationId = otherValue.reservationId;
		this.reservationIdHasBeenSet = true;
		this.registrationUtc = otherValue.registrationUtc;
		this.registrationUtcHasBeenSet = true;
		this.comment = otherValue.comment;
		this.commentHasBeenSet = true;
		this.pk = new ReservationPK(getReservationId());
	}

	// Implementation of Value Object pattern

	public ReservationPK getPrimaryKey()
	{
		return pk;
	}

	/**
	 * A null key throws NullPointerException on pk.reservationId. The setReservationId call writes
	 * the same id back into the new key, which also resets its cached hash and string.
	 */
	public void setPrimaryKey(ReservationPK pk)
	{
		this.pk = pk;
		this.setReservationId(pk.reservationId);
	}

	public Integer getReservationId()
	{
		return this.reservationId;
	}

	public void setReservationId(Integer reservationId)
	{
		this.reservationId = reservationId;
		this.reservationIdHasBeenSet = true;
		// Mutates the existing key object, so a ReservationPK obtained earlier from getPrimaryKey
		// changes along with it.
		this.pk.setReservationId(reservationId);
	}

	public boolean reservationIdHasBeenSet()
	{
		return reservationIdHasBeenSet;
	}

	public Timestamp getRegistrationUtc()
	{
		return this.registrationUtc;
	}

	public void setRegistrationUtc(Timestamp registrationUtc)
	{
		this.registrationUtc = registrationUtc;
		this.registrationUtcHasBeenSet = true;
	}

	public boolean registrationUtcHasBeenSet()
	{
		return registrationUtcHasBeenSet;
	}

	public String getComment()
	{
		return this.comment;
	}

	public void setComment(String comment)
	{
		this.comment = comment;
		this.commentHasBeenSet = true;
	}

	public boolean commentHasBeenSet()
	{
		return commentHasBeenSet;
	}

	public String toString()
	{
		StringBuffer sb = new StringBuffer("{");
		sb.append("reservationId=" + getReservationId() + " " + "registrationUtc=" + getRegistrationUtc() + " " + "comment=" + getComment());
		sb.append('}');
		return sb.toString();
	}

	// Checks for primary key's attributes to see if this object has identity
	protected boolean hasIdentity()
	{
		// Objects from the no-argument constructor have no identity until the id is set, so until
		// then they equal only themselves.
		return true
			&& reservationIdHasBeenSet // boolean
		;
	}

	/**
	 * Two objects with equal ids but different comments are not equal, because isIdentical must
	 * also pass.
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

		if (o instanceof ReservationLightValue)
		{
			ReservationLightValue that = (ReservationLightValue) o;
			if (!that.hasIdentity())
			{
				return false;
			}

			boolean lEquals = true;
			if( this.reservationId == null )
			{
				lEquals = lEquals && ( that.reservationId == null );
			}
			else
			{
				lEquals = lEquals && ( this.reservationId.equals( that.reservationId ) );
			}

			return (lEquals && isIdentical(that));
		}
		return false;
	}

	/**
	 * Checks only the non-key fields; the id is not compared here.
	 */
	public boolean isIdentical(Object o)
	{
		if (o instanceof ReservationLightValue)
		{
			ReservationLightValue that = (ReservationLightValue) o;
			boolean lEquals = true;

			if( this.registrationUtc == null )
			{
				lEquals = lEquals && ( that.registrationUtc == null );
			}
			else
			{
				lEquals = lEquals && ( this.registrationUtc.equals( that.registrationUtc ) );
			}

			if( this.comment == null )
			{
				lEquals = lEquals && ( that.comment == null );
			}
			else
			{
				lEquals = lEquals && ( this.comment.equals( that.comment ) );
			}


			return lEquals;
		}
		return false;
	}

	/**
	 * Example: id 5 with null time and comment gives 37 * 17 + 5 = 634, then 23458, then 867946.
	 */
	public int hashCode()
	{
		int result;
		result = 17;
		result = 37 * result + ((this.reservationId != null) ? this.reservationId.hashCode() : 0);
		result = 37 * result + ((this.registrationUtc != null) ? this.registrationUtc.hashCode() : 0);
		result = 37 * result + ((this.comment != null) ? this.comment.hashCode() : 0);
		return result;
	}

}
